// Stand-in for Fabric API: registers a mod's built-in resource packs with the game.
package net.fabricmc.fabric.api.resource.v1;

import java.nio.file.*;

import net.fabricmc.fabric.api.resource.v1.pack.PackActivationType;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ResourceLoader {
	public static boolean registerBuiltinPack(Identifier id, ModContainer container, Component name, PackActivationType activation) {
		Path root = container.root().resolve("resourcepacks/" + id.path());
		if (!Files.isDirectory(root)) {
			return false;
		}
		Minecraft.BUILTIN_PACKS.put(id, root);
		// Unlike Fabric API, this stub prints each pack it registers.
		System.out.println("built-in pack " + id + " \"" + name.getString() + "\" registered, " + activation);
		return true;
	}
}
