// Stand-in for Minecraft (not served here): what the crosshair hits, HitResult.
package net.minecraft;

public abstract class class_239 {
    /** MISS, BLOCK, ENTITY. */
    public enum class_240 {
        field_1333,
        field_1332,
        field_1331
    }

    public abstract class_240 method_17783();
}
