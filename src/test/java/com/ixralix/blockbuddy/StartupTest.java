/*
 * Checks what the host reads at start and what the mod keeps across starts. One test scans
 * fabric.mod.json with regular expressions for the four entrypoints and the mixin config, loads
 * each named class, checks its type, and runs the data generator. The other two start the mod on a
 * fresh temporary directory. They check that the first start writes defaults and that later starts
 * read the file key by key.
 */
package com.ixralix.blockbuddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.terraformersmc.modmenu.api.ModMenuApi;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/** Jobs 1, 2 and 12: the entrypoints the host reads, and the config file across starts. */
class StartupTest {
    /**
     * Not static, so each test gets its own empty directory and its own config file.
     */
    @TempDir
    Path runDirectory;

    private static String resource(String name) throws IOException {
        // Reads a classpath resource as UTF-8. A missing resource gives a null stream, so
        // readAllBytes throws and the test fails.
        try (InputStream input = StartupTest.class.getResourceAsStream("/" + name)) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void modJsonNamesEveryEntrypointAndTheMixins() throws Exception {
        String modJson = resource("fabric.mod.json");
        Map<String, Class<?>> entrypoints = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class,
                "modmenu", ModMenuApi.class, "fabric-datagen", DataGeneratorEntrypoint.class);
        for (Map.Entry<String, Class<?>> entrypoint : entrypoints.entrySet()) {
            // The pattern needs exactly "key": ["class"] with one class name and one space after
            // the colon, so other valid JSON layouts fail here.
            Matcher named = Pattern.compile("\"" + entrypoint.getKey() + "\": \\[\"([\\w.]+)\"]").matcher(modJson);
            assertTrue(named.find(), entrypoint.getKey());
            // Class.forName throws if the named class is absent, and isAssignableFrom checks that
            // it implements the interface its entrypoint needs.
            assertTrue(entrypoint.getValue().isAssignableFrom(Class.forName(named.group(1))), named.group(1));
        }
        Matcher mixinConfig = Pattern.compile("\"mixins\": \\[\"([\\w.]+)\"]").matcher(modJson);
        assertTrue(mixinConfig.find());
        // The mixin config named in the mod JSON is read next. Its package must hold
        // ClientPlayerEntityMixin, and its list must name it.
        String mixins = resource(mixinConfig.group(1));
        Matcher mixinPackage = Pattern.compile("\"package\": \"([\\w.]+)\"").matcher(mixins);
        assertTrue(mixinPackage.find());
        Class.forName(mixinPackage.group(1) + ".ClientPlayerEntityMixin");
        assertTrue(mixins.contains("\"ClientPlayerEntityMixin\""));

        // The datagen entrypoint runs and adds nothing.
        new BlockBuddyDataGenerator().onInitializeDataGenerator(new FabricDataGenerator());
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartsReadTheFile() throws Exception {
        // The first start on an empty directory writes defaults, among them textScale 0.6 and
        // isProgressBarVisible true.
        Host.start(runDirectory);
        assertEquals("0.6", Host.configFile().getProperty("textScale"));
        assertEquals("true", Host.configFile().getProperty("isProgressBarVisible"));

        // A missing key takes the default written beside it in ConfigManager.
        Files.writeString(runDirectory.resolve("blockbuddy.properties"), "isProgressBarVisible=false\n");
        Host.start(runDirectory);
        // The one key in the file is read, and the missing keys take code defaults, so textScale
        // becomes 0.8 rather than the 0.6 the first start wrote.
        assertFalse(BlockBuddyClient.config.isProgressBarVisible);
        assertTrue(BlockBuddyClient.config.isLookAtHudVisible);
        assertEquals(0.8f, BlockBuddyClient.config.textScale);
    }

    @Test
    void badTextScaleKeepsWhatWasReadBeforeIt() throws Exception {
        // "big" cannot be parsed as a float. The switch read before it is kept, textScale stays
        // 0.6, and the file is left byte for byte as written.
        String bad = "isOtherInfoVisible=false\ntextScale=big\n";
        Files.writeString(runDirectory.resolve("blockbuddy.properties"), bad);
        Host.start(runDirectory);
        assertFalse(BlockBuddyClient.config.isOtherInfoVisible);
        assertEquals(0.6f, BlockBuddyClient.config.textScale);
        assertEquals(bad, Files.readString(runDirectory.resolve("blockbuddy.properties")));
    }
}
