// Stand-in for Minecraft (not served here): the client, MinecraftClient. The host's part (the
// example or a test) sets its fields to make a scene.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The run directory. */
    public File field_1697 = new File(".");
    /** What the crosshair points at, or null. */
    public class_239 field_1765;
    /** The world being played, or null outside a game. */
    public class_638 field_1687;
    public class_636 field_1761 = new class_636();
    public final class_327 field_1772 = new class_327();
    /** The open screen, or null. */
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final class_4599 bufferBuilders = new class_4599();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** Opens a screen at the window's scaled size; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }
}
