// Stand-in for Minecraft (not served here): the frame timing handed to HUD callbacks,
// RenderTickCounter; the mod reads none of it.
package net.minecraft;

public interface class_9779 {
}
