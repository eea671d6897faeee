/*
 * Mod entry point. On initialization it logs a load message and registers a built-in resource
 * pack, dark_gui, from this mod's own container. The pack is offered under a fixed display title
 * with normal activation. Static helpers send log lines to one shared logger and build identifiers
 * in the mod's namespace.
 */
package net.synenor.loom;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoomRemasteredMod implements ModInitializer {
	public static final String MOD_ID = "loom-remastered";
	public static final String MOD_NAME = "Loom Remastered";
	private static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

	@Override
	public void onInitialize() {
		LoomRemasteredMod.OnLog("Remastered Loom loaded");
		// orElseThrow fails initialization if no mod container is registered under MOD_ID, so
		// MOD_ID must match the mod's declared id.
		ResourceLoader.registerBuiltinPack(
				LoomRemasteredMod.Id("dark_gui"),
				FabricLoader.getInstance().getModContainer(MOD_ID).orElseThrow(),
				Component.literal("Dark Loom GUI"),
				PackActivationType.NORMAL);
	}

	public static void OnLog(String message) {
		//Any Data log
		LOGGER.info(message);
	}
	/**
	 * Joins the mod id and the name with a colon, e.g. "selected" becomes
	 * "loom-remastered:selected".
	 */
	public static Identifier Id(String name){
		return Identifier.tryParse(MOD_ID+":"+name);
	}
}
