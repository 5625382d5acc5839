/*
 * Keeps ModConfig in a properties file named blockbuddy.properties, in the directory given by the
 * client's field_1697, with one key per ModConfig field. loadConfig starts from ModConfig's
 * defaults and overwrites them from the file, or writes a new file from those defaults when none
 * exists. saveConfig rewrites the whole file from a config on each call. Both build the path the
 * same way, and the key names in the two methods must match.
 */
package com.ixralix.blockbuddy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);
    private static final String CONFIG_FILE_NAME = "blockbuddy.properties";

    /**
     * Loads config values from the external properties file.
     * If the file does not exist, it creates a new one with default values.
     */
    public static ModConfig loadConfig() {
        File configFile = new File(class_310.method_1551().field_1697, CONFIG_FILE_NAME);
        Properties properties = new Properties();
        ModConfig config = new ModConfig();

        // An existing file that can't be read is left as it is, and the defaults are returned
        // without saving.
        if (configFile.exists()) {
            try (InputStream input = new FileInputStream(configFile)) {
                properties.load(input);
                // Boolean.parseBoolean never throws: any text other than true, in any letter case,
                // reads as false, while a missing key reads as true.
                config.isLookAtHudVisible = Boolean.parseBoolean(properties.getProperty("isLookAtHudVisible", "true"));
                config.isProgressBarVisible = Boolean.parseBoolean(properties.getProperty("isProgressBarVisible", "true"));
                config.isBreakingPercentVisible = Boolean.parseBoolean(properties.getProperty("isBreakingPercentVisible", "true"));
                config.isTimeLeftVisible = Boolean.parseBoolean(properties.getProperty("isTimeLeftVisible", "true"));
                config.isOtherInfoVisible = Boolean.parseBoolean(properties.getProperty("isOtherInfoVisible", "true"));
                // A missing textScale key gives 0.8, not the 0.6 that ModConfig starts with and
                // that a new file stores. Only this line can throw NumberFormatException, and by
                // then the flags above are set, so a bad scale keeps the loaded flags and the 0.6
                // default.
                config.textScale = Float.parseFloat(properties.getProperty("textScale", "0.8"));
            } catch (IOException | NumberFormatException e) {
                LOGGER.error("Failed to load settings from config file: " + CONFIG_FILE_NAME, e);
            }
        } else {
            LOGGER.info("Config file not found. Creating a new one with default settings.");
            // The defaults are written so the file exists for later edits; they are returned
            // whether or not the write succeeds.
            saveConfig(config);
        }
        return config;
    }

    /**
     * Saves the current settings of the given ModConfig to the properties file.
     *
     * @param config the settings to save.
     */
    public static void saveConfig(ModConfig config) {
        File configFile = new File(class_310.method_1551().field_1697, CONFIG_FILE_NAME);
        Properties properties = new Properties();

        // These keys must stay the same as the names read in loadConfig, or a saved value falls
        // back to its default on the next load.
        properties.setProperty("isLookAtHudVisible", String.valueOf(config.isLookAtHudVisible));
        properties.setProperty("isProgressBarVisible", String.valueOf(config.isProgressBarVisible));
        properties.setProperty("isBreakingPercentVisible", String.valueOf(config.isBreakingPercentVisible));
        properties.setProperty("isTimeLeftVisible", String.valueOf(config.isTimeLeftVisible));
        properties.setProperty("isOtherInfoVisible", String.valueOf(config.isOtherInfoVisible));
        // Float's string form parses back to the same value with Float.parseFloat, so the scale
        // survives a save and load.
        properties.setProperty("textScale", String.valueOf(config.textScale));

        // The file is replaced on every save, and an IOException is only logged, so callers get no
        // signal that the save failed.
        try (OutputStream output = new FileOutputStream(configFile)) {
            properties.store(output, "BlockBuddy Configuration");
        } catch (IOException e) {
            LOGGER.error("Failed to save settings to config file: " + CONFIG_FILE_NAME, e);
        }
    }
}
