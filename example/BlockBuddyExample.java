// The host's part, and no more: does for BlockBuddy what Fabric Loader and the game would, on the
// stand-ins under stubs/. It starts the mod with its run directory at the first argument (default
// "run"), runs each line of standard input as a chat command, then draws one HUD frame with the
// crosshair on a comparator being broken, and prints what was drawn.
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import com.ixralix.blockbuddy.BlockBuddy;
import com.ixralix.blockbuddy.BlockBuddyClient;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2776;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_638;

public class BlockBuddyExample {
    public static void main(String[] args) throws IOException {
        class_310 client = class_310.method_1551();
        client.field_1697 = new File(args.length > 0 ? args[0] : "run");
        client.field_1697.mkdirs();

        new BlockBuddy().onInitialize();
        new BlockBuddyClient().onInitializeClient();

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        FabricClientCommandSource source = message -> System.out.println(message.getString());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }

        // A comparator facing north in subtract mode, powered 3 from its west side, being broken.
        class_638 world = new class_638();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, class_2246.field_10377.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12534, class_2776.field_12578));
        world.setEmittedPower(pos, class_2350.field_11039, 3);
        client.field_1687 = world;
        client.field_1765 = new class_3965(pos, false);
        client.field_1761.breaking = true;
        client.field_1761.breakingProgress = 4;

        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, null);
        System.out.println("Look-at HUD:");
        print(drawContext.texts, drawContext.textPositions);
        for (int[] fill : drawContext.fills) {
            System.out.printf("  fill %d,%d to %d,%d colour %08X%n", fill[0], fill[1], fill[2], fill[3], fill[4]);
        }
        System.out.println("Stats HUD:");
        print(client.field_1772.texts, client.field_1772.textPositions);
    }

    private static void print(List<String> texts, List<float[]> positions) {
        for (int i = 0; i < texts.size(); i++) {
            float[] at = positions.get(i);
            System.out.printf("  \"%s\" at %.1f,%.1f scale %.2f%n", texts.get(i), at[0], at[1], at[2]);
        }
    }
}
