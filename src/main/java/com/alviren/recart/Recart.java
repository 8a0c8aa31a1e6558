package com.alviren.recart;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Recart implements ModInitializer {
	public static final String MOD_ID = "recart";


	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Empty, so this mod registers nothing at common startup.
	 */
	@Override
	public void onInitialize() {

	}
}
