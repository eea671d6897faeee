// Stand-in for Minecraft: a banner of one base colour.
package net.minecraft.world.item;

public class BannerItem extends Item {
	public BannerItem(DyeColor color) {
		super(color, null);
	}

	public DyeColor getColor() { return dyeColor; }
}
