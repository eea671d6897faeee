package net.synenor.loom.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;

public class LoomRemasteredClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The game draws each queued picture-in-picture state with the renderer registered for its class.
		SpecialGuiElementRegistry.register(context -> new RemasteredGuiBannerResultRenderer());
	}
}
