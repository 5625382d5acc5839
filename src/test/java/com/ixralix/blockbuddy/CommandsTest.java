/*
 * Runs the mod's chat commands through Host and checks three things for each one: the feedback
 * text, the field in BlockBuddyClient.config that the HUD reads, and the key reread from
 * blockbuddy.properties. All tests share one start and one static config. The switch test relies
 * on its four switches starting at their default true, and no other test here changes them.
 */
package com.ixralix.blockbuddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 6 to 8: each command answers, changes the config the HUD reads, and saves it. */
class CommandsTest {
    @TempDir
    static Path runDirectory;

    @BeforeAll
    static void start() {
        // The run directory is set before the initialisers run, so the config is read from and
        // saved to this directory.
        Host.start(runDirectory);
    }

    @Test
    void visibleSetsTheLookAtHud() throws Exception {
        // The properties file is loaded from disk on every check, so a passing check proves the
        // change was saved and not only held in memory.
        assertEquals("BlockBuddy HUD visibility set to false", Host.command("blockbuddy visible false"));
        assertEquals(false, BlockBuddyClient.config.isLookAtHudVisible);
        assertEquals("false", Host.configFile().getProperty("isLookAtHudVisible"));
        assertEquals("BlockBuddy HUD visibility set to true", Host.command("blockbuddy visible true"));
        assertEquals("true", Host.configFile().getProperty("isLookAtHudVisible"));
    }

    @Test
    void eachSwitchFlipsItsOwnSettingAndSaves() throws Exception {
        // Each row holds the subcommand word, the feedback prefix and the properties key. These
        // subcommands take no argument and flip their setting, so the first call from the default
        // true reports false.
        String[][] switches = {
            {"progressbar", "Progress bar visibility", "isProgressBarVisible"},
            {"breakingpercent", "Breaking percentage visibility", "isBreakingPercentVisible"},
            {"timeleft", "Time left visibility", "isTimeLeftVisible"},
            {"otherinfo", "Other info visibility", "isOtherInfoVisible"},
        };
        for (String[] flip : switches) {
            assertEquals(flip[1] + " set to false", Host.command("blockbuddy " + flip[0]));
            assertEquals("false", Host.configFile().getProperty(flip[2]));
        }
        // A second call flips the progress bar back to true while other info stays false from the
        // loop, so each flip touches only its own key.
        assertEquals("Progress bar visibility set to true", Host.command("blockbuddy progressbar"));
        assertEquals("true", Host.configFile().getProperty("isProgressBarVisible"));
        assertEquals(false, BlockBuddyClient.config.isOtherInfoVisible);
    }

    @Test
    void scaleSetsTheTextScaleWithinItsRangeOnly() throws Exception {
        // The feedback prints two decimals (1.50), while the file keeps Float's own text (1.5).
        assertEquals("BlockBuddy text scale set to 1.50", Host.command("blockbuddy scale 1.5"));
        assertEquals(1.5f, BlockBuddyClient.config.textScale);
        assertEquals("1.5", Host.configFile().getProperty("textScale"));

        // Both values fall outside the command's float range, so parsing refuses them before the
        // command runs, and 1.5 stays both in memory and on disk.
        assertThrows(CommandSyntaxException.class, () -> Host.command("blockbuddy scale 5"));
        assertThrows(CommandSyntaxException.class, () -> Host.command("blockbuddy scale 0.05"));
        assertEquals(1.5f, BlockBuddyClient.config.textScale);
        assertEquals("1.5", Host.configFile().getProperty("textScale"));
    }
}
