// Stand-in for Minecraft (not served here): a world, World, holding block states and the redstone
// power emitted at each position towards each direction.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    /** Whether this is the client's world rather than a server's. */
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, Map<class_2350, Integer>> power = new HashMap<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        return true;
    }

    public int method_49808(class_2338 pos, class_2350 direction) {
        return power.getOrDefault(pos, Map.of()).getOrDefault(direction, 0);
    }

    /** Scene setting: the power emitted at pos towards direction. */
    public void setEmittedPower(class_2338 pos, class_2350 direction, int level) {
        power.computeIfAbsent(pos, p -> new HashMap<>()).put(direction, level);
    }
}
