// Stand-in for Minecraft (not served here): the text renderer, TextRenderer, with fixed-width
// glyphs 6 px wide and 9 px high. It records each text drawn with its screen position and scale.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    /** TextLayerType: NORMAL. */
    public enum class_6415 {
        field_33993
    }

    public final int field_2000 = 9;
    public final List<String> texts = new ArrayList<>();
    /** For each text: x and y on the screen, and the scale it was drawn at. */
    public final List<float[]> textPositions = new ArrayList<>();

    public int method_1727(String text) {
        return 6 * text.length();
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        Vector3f onScreen = matrix.transformPosition(x, y, 0, new Vector3f());
        texts.add(text);
        textPositions.add(new float[] {onScreen.x, onScreen.y, matrix.m00()});
        return (int) x + method_1727(text);
    }
}
