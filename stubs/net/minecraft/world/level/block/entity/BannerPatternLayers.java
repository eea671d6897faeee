// Stand-in for Minecraft: the patterns on a banner, bottom first.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;

public record BannerPatternLayers(List<Layer> layers) {
	public static final BannerPatternLayers EMPTY = new BannerPatternLayers(List.of());

	/**
	 * The game's class has no add; it builds layers with a Builder.
	 */
	public BannerPatternLayers add(Holder<BannerPattern> pattern, DyeColor color) {
		List<Layer> added = new ArrayList<>(layers);
		added.add(new Layer(pattern, color));
		return new BannerPatternLayers(added);
	}

	public record Layer(Holder<BannerPattern> pattern, DyeColor color) {}
}
