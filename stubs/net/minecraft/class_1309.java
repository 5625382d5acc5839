// Stand-in for Minecraft (not served here): an entity with health, LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final float health;
    private final float maxHealth;

    public class_1309(String name, float health, float maxHealth) {
        super(name);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }
}
