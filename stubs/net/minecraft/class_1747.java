// Stand-in for Minecraft (not served here): a block item, BlockItem, holding place, the method
// that BlockItemMixin hooks; the stand-in places nothing and passes.
package net.minecraft;

public class class_1747 {
    public class_1269 method_7712(class_1750 context) {
        return class_1269.field_5811;
    }
}
