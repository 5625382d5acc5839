// Stand-in for Minecraft (not served here): the block state properties the mod reads, Properties.
package net.minecraft;

public final class class_2741 {
    /** FACING */
    public static final class_2769<class_2350> field_12525 = new class_2769<>();
    /** HORIZONTAL_FACING */
    public static final class_2769<class_2350> field_12481 = new class_2769<>();
    /** LOCKED */
    public static final class_2769<Boolean> field_12502 = new class_2769<>();
    /** COMPARATOR_MODE */
    public static final class_2769<class_2776> field_12534 = new class_2769<>();

    private class_2741() {
    }
}
