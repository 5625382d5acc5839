// Stand-in for Minecraft (not served here): the blocks the mod names, Blocks, and air.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("Air");
    public static final class_2248 field_10312 = new class_2248("Redstone Repeater");
    public static final class_2248 field_10377 = new class_2248("Redstone Comparator");

    private class_2246() {
    }
}
