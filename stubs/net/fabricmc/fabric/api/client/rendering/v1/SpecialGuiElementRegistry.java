// Stand-in for Fabric API: registers a mod's picture-in-picture renderers with the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.state.gui.GuiRenderState;

public final class SpecialGuiElementRegistry {
	public static void register(Factory factory) {
		// Builds the renderer at once; Fabric API calls factories later.
		PictureInPictureRenderer<?> renderer = factory.createSpecialRenderer(new Context());
		GuiRenderState.RENDERERS.put(renderer.getRenderStateClass(), renderer);
	}

	public interface Factory {
		PictureInPictureRenderer<?> createSpecialRenderer(Context context);
	}

	public record Context() {}
}
