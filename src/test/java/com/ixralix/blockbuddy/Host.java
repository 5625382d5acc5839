package com.ixralix.blockbuddy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** Plays the host's part in the tests, as the example does: starts the mod and fires its callbacks. */
final class Host {
    static final class_310 client = class_310.method_1551();

    private Host() {
    }

    static void start(Path runDirectory) {
        client.field_1697 = runDirectory.toFile();
        new BlockBuddy().onInitialize();
        new BlockBuddyClient().onInitializeClient();
    }

    /** Runs a chat command (without its slash) and returns the feedback. */
    static String command(String line) throws CommandSyntaxException {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        List<String> feedback = new ArrayList<>();
        dispatcher.execute(line, message -> feedback.add(message.getString()));
        return String.join("\n", feedback);
    }

    /** Draws one HUD frame; the stats HUD's texts land in the client's text renderer. */
    static class_332 frame() {
        client.field_1772.texts.clear();
        client.field_1772.textPositions.clear();
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, null);
        return drawContext;
    }

    static Properties configFile() throws IOException {
        Properties properties = new Properties();
        try (InputStream input = new FileInputStream(client.field_1697.toPath().resolve("blockbuddy.properties").toFile())) {
            properties.load(input);
        }
        return properties;
    }
}
