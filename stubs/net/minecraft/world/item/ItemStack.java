// Stand-in for Minecraft: an item in a slot, with the patterns a banner carries.
package net.minecraft.world.item;

import net.minecraft.world.level.block.entity.BannerPatternLayers;

public record ItemStack(Item getItem, BannerPatternLayers patterns) {
	public static final ItemStack EMPTY = new ItemStack(null, BannerPatternLayers.EMPTY);

	public boolean isEmpty() { return getItem == null; }
}
