// Stand-in for Minecraft (not served here): the client's world, ClientWorld.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
