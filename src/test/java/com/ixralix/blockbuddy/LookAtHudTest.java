/*
 * Builds one shared client world with a comparator (facing north, subtract mode, power 3 from the
 * west) and a locked repeater. It then draws HUD frames through Host with the crosshair on blocks
 * or entities. The checks cover the lines, where they are drawn, and the progress bar fills. Each
 * test starts out looking at the comparator with nothing being broken. The world, the client and
 * the config are static, so the breaking test turns every switch it changed back on before it
 * ends.
 */
package com.ixralix.blockbuddy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2776;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_638;

/** Jobs 3 to 5: the look-at HUD on a block and on an entity, and the progress bar. */
class LookAtHudTest {
    @TempDir
    static Path runDirectory;
    static final class_2338 COMPARATOR = new class_2338(0, 64, 0);
    static final class_2338 REPEATER = new class_2338(1, 64, 0);
    static final class_638 world = new class_638();

    @BeforeAll
    static void start() {
        Host.start(runDirectory);
        world.method_8501(COMPARATOR, class_2246.field_10377.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12534, class_2776.field_12578));
        world.setEmittedPower(COMPARATOR, class_2350.field_11039, 3);
        world.method_8501(REPEATER, class_2246.field_10312.method_9564().method_11657(class_2741.field_12502, true));
    }

    @BeforeEach
    void lookAtTheComparator() {
        Host.client.field_1687 = world;
        Host.client.field_1765 = new class_3965(COMPARATOR, false);
        Host.client.field_1761.breaking = false;
    }

    /**
     * Takes the first line starting with the prefix and parses the text between the prefix and the
     * last character, so "Breaking: 20.0%" gives 20.0. It throws when no line matches.
     */
    private static float number(List<String> texts, String prefix) {
        String line = texts.stream().filter(text -> text.startsWith(prefix)).findFirst().orElseThrow();
        return Float.parseFloat(line.substring(prefix.length(), line.length() - 1));
    }

    @Test
    void blockLinesAreCentredFortyPixelsBelowTheMiddleAtTextScale() {
        class_332 frame = Host.frame();
        assertEquals(List.of("Redstone Comparator", "", "Power: 3", "Mode: subtract", "Facing: north"), frame.texts);
        float scale = BlockBuddyClient.config.textScale;
        for (int i = 0; i < frame.texts.size(); i++) {
            float[] at = frame.textPositions.get(i);
            assertEquals(scale, at[2]);
            // Centring assumes 6 pixels per character before scaling. At the default scale of 0.6,
            // "Power: 3" is 8 × 6 × 0.6 = 28.8 wide, so its x must be near 320 − 14.4 = 305.6.
            assertEquals(320f, at[0] + 6 * frame.texts.get(i).length() * scale / 2, 1f);
            // Lines step down 10 scaled pixels from y 280, and the blank second line keeps its
            // slot. At scale 0.6 the third line sits at 292.
            assertEquals(280f + i * 10 * scale, at[1], 1f);
        }
        // No fill is drawn while nothing is being broken.
        assertTrue(frame.fills.isEmpty());

        // The repeater shows its capitalised lock state in place of power, mode and facing.
        Host.client.field_1765 = new class_3965(REPEATER, false);
        assertEquals(List.of("Redstone Repeater", "", "Locked: True"), Host.frame().texts);
    }

    @Test
    void breakingIsInterpolatedBetweenStepsWithTimeLeftAndABar() throws Exception {
        Host.client.field_1761.breaking = true;
        // Stage 2 reads as 20.0%, ten percent per stage, and the first frame of this break shows
        // no seconds-left line.
        Host.client.field_1761.breakingProgress = 2;
        long firstStep = System.nanoTime();
        class_332 frame = Host.frame();
        assertEquals("Breaking: 20.0%", frame.texts.get(2));
        assertTrue(frame.texts.stream().noneMatch(text -> text.startsWith("Seconds left")));
        // The bar background spans x 230 to 410 (180 wide) at y 428 in half-transparent black
        // ARGB. The green part is 180 × 20% = 36 wide, ending at 266.
        assertArrayEquals(new int[] {230, 428, 410, 429, 0x80000000}, frame.fills.get(0));
        assertArrayEquals(new int[] {230, 428, 266, 429, 0xFF00FF00}, frame.fills.get(1));

        // The next step comes at least 100 ms later: 70% left is 7 steps of that duration.
        Thread.sleep(100);
        Host.client.field_1761.breakingProgress = 3;
        // The lower bound holds because the step took at least 100 ms and 7 steps remain. The
        // upper bound allows 7 times the whole measured span, plus 50 ms slack.
        float stepSecondsLeft = number(Host.frame().texts, "Seconds left: ");
        float stepSeconds = (System.nanoTime() - firstStep) / 1e9f;
        assertTrue(stepSecondsLeft >= 0.7f && stepSecondsLeft <= 7 * stepSeconds + 0.05f, "seconds left " + stepSecondsLeft);
        Thread.sleep(50);
        frame = Host.frame();
        // After 50 more ms, progress is interpolated beyond stage 3's 30% but stays under 100.
        float progress = number(frame.texts, "Breaking: ");
        assertTrue(progress > 30 && progress < 100, "progress " + progress);
        // Seconds left scales with the percent remaining. With 0.7 s at 30% and progress now 35%,
        // the expected value is 65 / 70 × 0.7 = 0.65 s.
        assertEquals((100 - progress) / 70 * stepSecondsLeft, number(frame.texts, "Seconds left: "), 0.1f);
        // The green bar's right edge follows the interpolated percent, so 35% gives 230 + 63 =
        // 293.
        assertEquals(230 + (int) (180 * progress / 100), frame.fills.get(1)[2], 1);

        // Each group hides with its own switch; the look-at switch hides everything.
        Host.command("blockbuddy breakingpercent");
        Host.command("blockbuddy otherinfo");
        Host.command("blockbuddy progressbar");
        frame = Host.frame();
        // With percent and other info hidden, the seconds-left line moves up to the slot right
        // after the name and blank line, and the bar disappears.
        assertTrue(frame.texts.get(2).startsWith("Seconds left: "));
        assertEquals(3, frame.texts.size());
        assertTrue(frame.fills.isEmpty());
        Host.command("blockbuddy timeleft");
        // With all four groups off, only the name and the blank line remain.
        assertEquals(List.of("Redstone Comparator", ""), Host.frame().texts);
        Host.command("blockbuddy visible false");
        // The look-at switch removes even the name.
        assertTrue(Host.frame().texts.isEmpty());
        // Turns every switch back on, because later tests share the static config and its saved
        // file.
        for (String command : List.of("breakingpercent", "otherinfo", "progressbar", "timeleft", "visible true")) {
            Host.command("blockbuddy " + command);
        }
    }

    @Test
    void entityShowsHealthOnlyWhenLiving() {
        // A living entity adds its health and maximum health as floats, while a plain class_1297
        // shows only its name.
        Host.client.field_1765 = new class_3966(new class_1309("Zombie", 15, 20));
        assertEquals(List.of("Zombie", "", "Health: 15.0/20.0"), Host.frame().texts);
        Host.client.field_1765 = new class_3966(new class_1297("Arrow"));
        assertEquals(List.of("Arrow", ""), Host.frame().texts);

        // A class_3965 built with true as its second argument yields no lines.
        Host.client.field_1765 = new class_3965(COMPARATOR, true);
        assertTrue(Host.frame().texts.isEmpty());
        Host.client.field_1765 = new class_3965(COMPARATOR, false);
        // With no client world the HUD draws nothing rather than failing.
        Host.client.field_1687 = null;
        assertTrue(Host.frame().texts.isEmpty());
    }
}
