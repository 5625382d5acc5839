// Stand-in for Minecraft (not served here): the client's interaction manager,
// ClientPlayerInteractionManager, with the breaking state set by the host's part.
package net.minecraft;

public class class_636 {
    public boolean breaking;
    /** The coarse break step, 0 to 9. */
    public int breakingProgress;

    public boolean method_2923() {
        return breaking;
    }

    public int method_51888() {
        return breakingProgress;
    }
}
