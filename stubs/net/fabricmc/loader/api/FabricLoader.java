// Stand-in for Fabric Loader: the mods that the stand-in launcher found.
package net.fabricmc.loader.api;

import java.util.Optional;

import net.fabricmc.loader.launch.Knot;

public final class FabricLoader {
	public static FabricLoader getInstance() { return new FabricLoader(); }

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(Knot.MODS.get(id)).map(ModContainer::new);
	}
}
