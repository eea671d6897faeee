// Stand-in for Minecraft: what the GUI queues in a frame, and the renderers of its pictures in picture.
package net.minecraft.client.renderer.state.gui;

import java.util.*;

import net.minecraft.client.gui.render.pip.PictureInPictureRenderer;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public class GuiRenderState {
	public static final Map<Class<?>, PictureInPictureRenderer<?>> RENDERERS = new HashMap<>();
	private final List<PictureInPictureRenderState> picturesInPicture = new ArrayList<>();

	public void addPicturesInPictureState(PictureInPictureRenderState state) { picturesInPicture.add(state); }

	/** After a frame, hands each queued state to the renderer registered for its class. */
	public void renderPicturesInPicture() {
		for (PictureInPictureRenderState state : picturesInPicture) {
			PictureInPictureRenderer<?> renderer = RENDERERS.get(state.getClass());
			if (renderer == null) {
				System.out.println("error: no renderer for " + state.getClass().getName());
			} else {
				renderer.prepare(state);
			}
		}
	}
}
