// Stand-in for Minecraft (not served here): the game window, Window, with a settable scaled size.
package net.minecraft;

public class class_1041 {
    public int scaledWidth = 640;
    public int scaledHeight = 480;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
