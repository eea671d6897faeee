// Stand-in for Minecraft: an item; a dye names its colour, a banner pattern item its pattern.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.BannerPattern;

public class Item {
	public final DyeColor dyeColor;
	public final Holder<BannerPattern> pattern;

	public Item(DyeColor dyeColor, Holder<BannerPattern> pattern) {
		this.dyeColor = dyeColor;
		this.pattern = pattern;
	}
}
