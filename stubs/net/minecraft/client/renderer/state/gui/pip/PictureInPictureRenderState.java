// Stand-in for Minecraft: something the GUI draws apart and shows in a box of the screen.
package net.minecraft.client.renderer.state.gui.pip;

public interface PictureInPictureRenderState {
	int x0();

	int y0();

	int x1();

	int y1();

	float scale();
}
