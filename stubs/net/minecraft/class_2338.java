// Stand-in for Minecraft (not served here): a block position, BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
