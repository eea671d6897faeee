package net.synenor.loom.client;

import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;

/**
 * Draws the loom's enlarged result banner: the flag with its base colour and pattern layers, as
 * the game's own banner result renderer does at its smaller size.
 */
public class RemasteredGuiBannerResultRenderer extends PictureInPictureRenderer<RemasteredGuiBannerResultRenderState> {
	@Override
	public Class<RemasteredGuiBannerResultRenderState> getRenderStateClass() {
		return RemasteredGuiBannerResultRenderState.class;
	}

	@Override
	protected void renderToTexture(RemasteredGuiBannerResultRenderState state) {
		state.flag().render(state.baseColor(), state.resultBannerPatterns());
	}
}
