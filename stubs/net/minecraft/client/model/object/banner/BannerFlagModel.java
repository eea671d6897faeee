// Stand-in for Minecraft: the banner flag's model; the stand-in prints the flag it draws.
package net.minecraft.client.model.object.banner;

import java.util.stream.Collectors;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class BannerFlagModel {
	public void render(DyeColor baseColor, BannerPatternLayers patterns) {
		System.out.println("banner " + baseColor + ":" + patterns.layers().stream().map(layer -> " " + layer.pattern().value().assetId() + " " + layer.color()).collect(Collectors.joining(",")));
	}
}
