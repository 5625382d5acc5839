/*
 * Calls the two mixin handlers directly to feed break and place counts into BlockBuddyClient. It
 * then draws a frame and reads the stats lines from the client's text renderer. It checks the
 * counts, the per-second and per-hour rate lines, that every line is right-aligned, and that the
 * static switch hides them all.
 */
package com.ixralix.blockbuddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.ixralix.blockbuddy.mixin.BlockItemMixin;
import com.ixralix.blockbuddy.mixin.ClientPlayerEntityMixin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_638;

/** Jobs 10 and 11: the mixins count, and the stats HUD shows the counts and rates. */
class StatsHudTest {
    @TempDir
    static Path runDirectory;

    @BeforeAll
    static void start() {
        Host.start(runDirectory);
    }

    /**
     * Hands onPlace the given result as the method's return value, so it sees an accepted or
     * refused placement.
     */
    private static void place(class_1937 world, class_1269 result) {
        new BlockItemMixin().onPlace(new class_1750(world), new CallbackInfoReturnable<>("method_7712", false, result));
    }

    private static float number(String text) {
        // Keeps only digits and dots, so "4.5 SB/h" gives 4.5.
        return Float.parseFloat(text.replaceAll("[^0-9.]", ""));
    }

    @Test
    void countsShowRightAlignedWithTheirRates() {
        class_638 world = new class_638();
        ClientPlayerEntityMixin player = new ClientPlayerEntityMixin();
        // Calls 0 to 8 report stages 0 to 8, then 1234 calls report stage 9. The expected 1234
        // broken blocks equals the number of calls at stage 9.
        for (int stage = 0; stage < 1234 + 9; stage++) {
            player.onBlockBreakProgress(world, new class_2338(0, 0, 0), Math.min(stage, 9), new CallbackInfo("onBlockBreakProgress", false));
        }
        // Only the two accepted placements in the client world count. The third result and the
        // class_1937 built with false do not, giving 2.
        place(world, class_1269.field_5812);
        place(world, class_1269.field_5812);
        place(world, class_1269.field_5814);
        place(new class_1937(false), class_1269.field_5812);

        Host.frame();
        List<String> texts = Host.client.field_1772.texts;
        // %,d follows the default locale, so the expected text matches however the HUD groups
        // thousands there, for example 1,234.
        assertEquals(String.format("Blocks Broken: %,d", 1234), texts.get(0));
        assertEquals("Blocks Placed: 2", texts.get(1));
        assertTrue(texts.get(2).matches("\\d+\\.\\d/sec") && texts.get(3).matches("\\d+\\.\\d/sec"), texts.toString());
        assertTrue(texts.get(4).matches("\\d+\\.\\d SB/h") && texts.get(5).matches("\\d+\\.\\d SB/h"), texts.toString());
        // Per-hour equals per-second × 3600 / 1728, so 0.48/sec gives 1.0 SB/h. The tolerance
        // covers one-decimal rounding.
        assertEquals(number(texts.get(2)) * 3600 / 1728, number(texts.get(4)), 0.2f);
        assertEquals(number(texts.get(3)) * 3600 / 1728, number(texts.get(5)), 0.2f);
        for (int i = 0; i < texts.size(); i++) {
            float[] at = Host.client.field_1772.textPositions.get(i);
            // Each line's right edge, x plus 6 pixels per character at its scale, must sit at
            // (int)(640 / 0.8 − 8) × 0.8 = 792 × 0.8 = 633.6.
            assertEquals((int) (640 / 0.8f - 8) * 0.8f, at[0] + 6 * texts.get(i).length() * at[2], 0.01f);
        }

        // The switch is a plain static field, so it is set directly, and the next frame draws no
        // stats lines.
        BlockBuddyClient.isStatsHudVisible = false;
        Host.frame();
        assertTrue(Host.client.field_1772.texts.isEmpty());
    }
}
