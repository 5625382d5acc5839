// Stand-in for Minecraft (not served here): a block state property, Property, used as a key.
package net.minecraft;

public class class_2769<T> {
}
