// Stand-in for Minecraft (not served here): how an action ended, ActionResult: SUCCESS, FAIL, PASS.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_5814,
    field_5811;

    public boolean method_23665() {
        return this == field_5812;
    }
}
