// Stand-in for Minecraft (not served here): the registries handed to command registration,
// CommandRegistryAccess; the mod reads none of them.
package net.minecraft;

public interface class_7157 {
}
