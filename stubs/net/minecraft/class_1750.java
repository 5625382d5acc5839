// Stand-in for Minecraft (not served here): where an item is being placed,
// ItemPlacementContext, here just its world.
package net.minecraft;

public class class_1750 {
    private final class_1937 world;

    public class_1750(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_8045() {
        return world;
    }
}
