// Stand-in for Minecraft (not served here): the HUD's draw context, DrawContext. It records each
// text with its screen position and scale, and each fill.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<String> texts = new ArrayList<>();
    /** For each text: x and y on the screen, and the scale it was drawn at. */
    public final List<float[]> textPositions = new ArrayList<>();
    /** For each fill: x1, y1, x2, y2 and the colour. */
    public final List<int[]> fills = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[] {x1, y1, x2, y2, color});
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        Vector2f onScreen = matrices.transformPosition(x, y, new Vector2f());
        texts.add(text.getString());
        textPositions.add(new float[] {onScreen.x, onScreen.y, matrices.m00()});
    }
}
