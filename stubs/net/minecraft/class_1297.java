// Stand-in for Minecraft (not served here): an entity with a name, Entity.
package net.minecraft;

public class class_1297 {
    private final String name;

    public class_1297(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
