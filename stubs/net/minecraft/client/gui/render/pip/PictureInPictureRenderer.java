// Stand-in for Minecraft: draws one class of picture-in-picture state; the stand-in prints where and how.
package net.minecraft.client.gui.render.pip;

import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> {
	public abstract Class<T> getRenderStateClass();

	protected abstract void renderToTexture(T state);

	public void prepare(PictureInPictureRenderState state) {
		System.out.println("picture at " + state.x0() + "," + state.y0() + " size " + (state.x1() - state.x0()) + "x" + (state.y1() - state.y0()) + " scale " + state.scale());
		renderToTexture(getRenderStateClass().cast(state));
	}
}
