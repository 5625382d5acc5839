/*
 * Sets up the client side: it loads the shared config once, hooks one HUD callback that on each
 * frame draws the look-at overlay, recomputes the block rates and draws the stats overlay, and
 * registers the /blockbuddy client commands. The commands and the look-at renderer hold the same
 * ModConfig object, so a command's change shows on the next frame and is written to disk at once
 * through ConfigManager. The counters and rate fields are public static, so other code can read
 * and feed them. updateRates turns the running counts into per-second and per-hour averages taken
 * over the whole time since startup.
 */
package com.ixralix.blockbuddy;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class BlockBuddyClient implements ClientModInitializer {
    public static final String MOD_ID = "blockbuddy";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set when the instance is built, before onInitializeClient runs; the look-at renderer and the
     * stats overlay get this same reference.
     */
    private final class_310 client = class_310.method_1551();
    /** The one config loaded at start; the commands, the HUD and the options screen share it. */
    static ModConfig config;

    /** Shown from the start like the look-at HUD; not kept in the config file. */
    public static boolean isStatsHudVisible = true;
    /**
     * Running totals that updateRates divides by the time since init, so a total changed here
     * shows up in the rates on the next frame.
     */
    public static int blocksBroken = 0;
    public static int blocksPlaced = 0;
    public static float blocksBrokenPerSecond = 0f;
    public static float blocksPlacedPerSecond = 0f;
    public static float shulkerBoxesBrokenPerHour = 0f;
    public static float shulkerBoxesPlacedPerHour = 0f;

    /**
     * Each save rewrites the whole properties file from the shared config, so calling it once
     * after any change is enough.
     */
    public static void saveSettings() {
        ConfigManager.saveConfig(config);
    }

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing BlockBuddy client...");

        // Load config from an external file
        config = ConfigManager.loadConfig();

        // Register the HUD renderer
        LookAtHudRenderer lookAtHudRenderer = new LookAtHudRenderer(client, config);
        BlockStatsHudOverlay blockStatsHudOverlay = new BlockStatsHudOverlay(client);
        // Captured once, so every rate is an average since init rather than over a recent window.
        long startTime = System.nanoTime();
        // Rates are refreshed before the stats overlay draws, so the overlay shows this frame's
        // values; tickDelta is not used.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            lookAtHudRenderer.render(drawContext);
            updateRates(startTime);
            // A new class_4587 is made on each frame, so nothing pushed onto it carries over
            // between frames.
            blockStatsHudOverlay.render(new class_4587());
        });

        // This only registers a callback; the commands appear when the client builds its command
        // tree, and by then config is already loaded.
        registerCommands();

        LOGGER.info("BlockBuddy client initialization complete.");
    }

    /**
     * Rates since the client started; SB/h counts shulker boxes' worth (27 stacks of 64, 1728
     * blocks) an hour.
     */
    private static void updateRates(long startTime) {
        // Elapsed time in seconds from the nanoTime difference.
        float seconds = (System.nanoTime() - startTime) / 1_000_000_000f;
        blocksBrokenPerSecond = blocksBroken / seconds;
        blocksPlacedPerSecond = blocksPlaced / seconds;
        // Example: 1728 blocks broken in one hour is 0.48 per second, and 0.48 * 3600 / 1728 = 1.0
        // SB/h.
        shulkerBoxesBrokenPerHour = blocksBrokenPerSecond * 3600 / 1728;
        shulkerBoxesPlacedPerHour = blocksPlacedPerSecond * 3600 / 1728;
    }

    private void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("blockbuddy")
                    .then(ClientCommandManager.literal("visible")
                            .then(ClientCommandManager.argument("state", BoolArgumentType.bool())
                                    .executes(context -> {
                                        // Sets the flag to the given value; the other boolean
                                        // subcommands toggle instead.
                                        boolean state = BoolArgumentType.getBool(context, "state");
                                        config.isLookAtHudVisible = state;
                                        // Saved at once, so the change survives a restart.
                                        ConfigManager.saveConfig(config);
                                        context.getSource().sendFeedback(class_2561.method_43470("BlockBuddy HUD visibility set to " + state));
                                        // Brigadier reads the returned int as the success count;
                                        // every branch here returns 1.
                                        return 1;
                                    })))
                    .then(ClientCommandManager.literal("progressbar").executes(context -> {
                        // Each run flips the flag, and the feedback reports the new value.
                        config.isProgressBarVisible = !config.isProgressBarVisible;
                        ConfigManager.saveConfig(config);
                        context.getSource().sendFeedback(class_2561.method_43470("Progress bar visibility set to " + config.isProgressBarVisible));
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("breakingpercent").executes(context -> {
                        config.isBreakingPercentVisible = !config.isBreakingPercentVisible;
                        ConfigManager.saveConfig(config);
                        context.getSource().sendFeedback(class_2561.method_43470("Breaking percentage visibility set to " + config.isBreakingPercentVisible));
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("timeleft").executes(context -> {
                        config.isTimeLeftVisible = !config.isTimeLeftVisible;
                        ConfigManager.saveConfig(config);
                        context.getSource().sendFeedback(class_2561.method_43470("Time left visibility set to " + config.isTimeLeftVisible));
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("otherinfo").executes(context -> {
                        config.isOtherInfoVisible = !config.isOtherInfoVisible;
                        ConfigManager.saveConfig(config);
                        context.getSource().sendFeedback(class_2561.method_43470("Other info visibility set to " + config.isOtherInfoVisible));
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("scale")
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.1f, 2.0f))
                                    .executes(context -> {
                                        // FloatArgumentType rejects values outside 0.1 to 2.0
                                        // before this runs, so this command only ever stores a
                                        // scale in that range.
                                        float scaleValue = FloatArgumentType.getFloat(context, "value");
                                        config.textScale = scaleValue;
                                        ConfigManager.saveConfig(config);
                                        // Shown with two decimals, so 1.5 appears as 1.50.
                                        context.getSource().sendFeedback(class_2561.method_43470("BlockBuddy text scale set to " + String.format("%.2f", scaleValue)));
                                        return 1;
                                    })))
            );
        });
    }
}
