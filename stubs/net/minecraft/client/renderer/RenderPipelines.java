// Stand-in for Minecraft: the render pipelines the mod names.
package net.minecraft.client.renderer;

public enum RenderPipelines {
	GUI_TEXTURED
}
