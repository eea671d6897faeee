// Stand-in for Minecraft: where each banner pattern's sprite is.
package net.minecraft.client.renderer;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BannerPattern;

public final class Sheets {
	public static Identifier getBannerSprite(Holder<BannerPattern> pattern) {
		return Identifier.tryParse(pattern.value().assetId().namespace() + ":entity/banner/" + pattern.value().assetId().path());
	}
}
