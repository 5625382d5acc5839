/*
 * Opens the options screen through ModMenuIntegration's factory, makes it the client's current
 * screen, and drives it by clicking its buttons. A world with a default comparator under the
 * crosshair lets a frame show whether the look-at HUD is on. The test checks that the toggles and
 * the chat commands change the same config and file, that a reopened screen shows the current
 * setting, and that Back leaves the client with no screen.
 */
package com.ixralix.blockbuddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_638;

/** Job 9: the options screen that Mod Menu's config button opens. */
class OptionsScreenTest {
    @TempDir
    static Path runDirectory;

    @BeforeAll
    static void start() {
        Host.start(runDirectory);
        class_638 world = new class_638();
        world.method_8501(new class_2338(0, 0, 0), class_2246.field_10377.method_9564());
        Host.client.field_1687 = world;
        Host.client.field_1765 = new class_3965(new class_2338(0, 0, 0), false);
    }

    /**
     * Each call builds a new screen and reads the buttons back from the client's current screen,
     * so labels reflect the config at that moment.
     */
    private static List<class_4185> open() {
        class_437 screen = new ModMenuIntegration().getModConfigScreenFactory().create(null);
        Host.client.method_1507(screen);
        return Host.client.field_1755.method_25396();
    }

    /**
     * Matches by label prefix because toggle labels end in ON or OFF, and throws when no button
     * matches.
     */
    private static class_4185 button(List<class_4185> buttons, String label) {
        return buttons.stream().filter(b -> b.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private static List<String> labels(List<class_4185> buttons) {
        return buttons.stream().map(b -> b.method_25369().getString()).collect(Collectors.toList());
    }

    @Test
    void togglesShareTheConfigWithTheCommandsAndBackCloses() throws Exception {
        List<class_4185> buttons = open();
        // Back comes first, and both HUDs start on.
        assertEquals(List.of("Back", "Look At HUD: ON", "Stats HUD: ON"), labels(buttons));

        // The click relabels the same button object, so the list fetched earlier still finds it.
        button(buttons, "Look At HUD").method_25306();
        assertEquals("Look At HUD: OFF", button(buttons, "Look At HUD").method_25369().getString());
        assertFalse(BlockBuddyClient.config.isLookAtHudVisible);
        assertEquals("false", Host.configFile().getProperty("isLookAtHudVisible"));
        // Turning the look-at HUD off empties the next frame.
        assertTrue(Host.frame().texts.isEmpty());

        button(buttons, "Stats HUD").method_25306();
        assertEquals("Stats HUD: OFF", button(buttons, "Stats HUD").method_25369().getString());
        // The stats toggle changes the static field on BlockBuddyClient, not a config field, and
        // no file key is checked for it.
        assertFalse(BlockBuddyClient.isStatsHudVisible);

        button(buttons, "Back").method_25306();
        // Back leaves the client with no current screen.
        assertNull(Host.client.field_1755);

        // A command changes the config while the screen is closed. A reopened screen shows ON, and
        // the frame again begins with the block name and a blank line.
        Host.command("blockbuddy visible true");
        assertEquals("Look At HUD: ON", button(open(), "Look At HUD").method_25369().getString());
        assertEquals(List.of("Redstone Comparator", ""), Host.frame().texts.subList(0, 2));
        Host.command("blockbuddy visible false");
        assertEquals("Look At HUD: OFF", button(open(), "Look At HUD").method_25369().getString());
    }
}
