package com.alviren.recart.client;

import net.fabricmc.api.ClientModInitializer;

/*
This class is the entry point for the client-side portion of the mod.
 */

public class RecartClient implements ClientModInitializer {
	// Counter used to throttle logger output.
    public static int loggerLimiter = 0;

	/**
	 * Fabric calls this on client startup; nothing is registered here.
	 */
	@Override
	public void onInitializeClient() {


	}
}
