// Stand-in for Minecraft (not served here): the local player, ClientPlayerEntity, holding the
// method that ClientPlayerEntityMixin names; the stand-in does nothing in it.
package net.minecraft;

public class class_746 {
    public void onBlockBreakProgress(class_638 clientWorld, class_2338 blockPos, int progress) {
    }
}
