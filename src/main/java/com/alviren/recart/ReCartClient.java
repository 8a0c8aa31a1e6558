/*
 * Client-only mod entry point; its initializer is empty, so client startup adds nothing.
 */
package com.alviren.recart;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ReCartClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
