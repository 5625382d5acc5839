// Stand-in for Minecraft (not served here): where vertices go, VertexConsumerProvider. The text
// renderer stand-in records texts as they are drawn, so drawing the batch does nothing more.
package net.minecraft;

public interface class_4597 {
    /** Immediate: a batch drawn at once. */
    class class_4598 implements class_4597 {
        public void method_22993() {
        }
    }
}
