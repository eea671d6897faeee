package net.synenor.loom.client;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

import org.jetbrains.annotations.Nullable;

/**
 * The loom's result banner, queued by DrawContextMixin in place of the game's. Twice the game's
 * scale of 16 fills the 40x80 box.
 */
public record RemasteredGuiBannerResultRenderState(
		BannerFlagModel flag,
		DyeColor baseColor,
		BannerPatternLayers resultBannerPatterns,
		int x0,
		int y0,
		int x1,
		int y1,
		@Nullable ScreenRectangle scissorArea
) implements PictureInPictureRenderState {
	@Override
	public float scale() {
		return 32.0F;
	}
}
