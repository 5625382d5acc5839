package com.ixralix.blockbuddy;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint; it only logs here, while all features are registered by BlockBuddyClient.
 */
public class BlockBuddy implements ModInitializer {
	public static final String MOD_ID = "blockbuddy";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
