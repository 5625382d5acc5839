// Stand-in for Minecraft (not served here): a comparator's mode, ComparatorMode.
package net.minecraft;

public enum class_2776 {
    field_12576("compare"),
    field_12578("subtract");

    private final String name;

    class_2776(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }
}
