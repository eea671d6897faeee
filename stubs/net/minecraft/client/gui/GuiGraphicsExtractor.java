// Stand-in for Minecraft: the GUI's drawing context. It draws nothing; each call prints one line.
package net.minecraft.client.gui;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
	public final GuiRenderState guiRenderState = new GuiRenderState();
	public final ScissorStack scissorStack = new ScissorStack();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(8);

	public Matrix3x2fStack pose() { return pose; }

	public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		draw("blit " + texture, x, y, width, height);
		source(texture.path(), texture);
	}

	public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
		draw("blit " + texture + " uv " + u0 + "-" + u1 + " " + v0 + "-" + v1, x0, y0, x1 - x0, y1 - y0);
		source(texture.path(), texture);
	}

	public void blitSprite(RenderPipelines pipeline, Identifier sprite, int x, int y, int width, int height) {
		draw("sprite " + sprite, x, y, width, height);
		source("textures/gui/sprites/" + sprite.path() + ".png", sprite);
	}

	public void fill(int x0, int y0, int x1, int y1, int color) { draw("fill " + Integer.toHexString(color), x0, y0, x1 - x0, y1 - y0); }

	public void text(Font font, Component text, int x, int y, int color) { draw("text \"" + text.getString() + "\"", x, y, 0, 0); }

	/** Here each sprite is a texture of its own. */
	public TextureAtlasSprite getSprite(Identifier sprite) {
		return new TextureAtlasSprite(Identifier.tryParse(sprite.namespace() + ":textures/" + sprite.path() + ".png"), 0, 1, 0, 1);
	}

	public void setTooltipForNextFrame(Font font, Component text, int x, int y) { setComponentTooltipForNextFrame(font, List.of(text), x, y); }

	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
		draw("tooltip " + lines.stream().map(Component::getString).collect(Collectors.joining(" | ")), x, y, 0, 0);
	}

	public void bannerPattern(BannerFlagModel flag, DyeColor baseColor, BannerPatternLayers patterns, int x0, int y0, int x1, int y1) {
		// The game queues its banner result as a picture to draw later; this stub only prints the
		// box.
		draw("game's banner result", x0, y0, x1 - x0, y1 - y0);
	}

	private void draw(String what, int x, int y, int width, int height) {
		what += " at " + x + "," + y + (width > 0 ? " size " + width + "x" + height : "");
		if (pose.m00 != 1 || pose.m11 != 1 || pose.m20 != 0 || pose.m21 != 0) {
			what += " [pose translate " + pose.m20 + "," + pose.m21 + " scale " + pose.m00 + "," + pose.m11 + "]";
		}
		System.out.println(what);
	}

	/** Prints the file that supplies a texture: an enabled pack's first, then the mods' own. */
	private static void source(String path, Identifier texture) {
		String file = "assets/" + texture.namespace() + "/" + path;
		System.out.println("  from " + Minecraft.ENABLED_PACKS.stream().filter(pack -> Files.exists(Minecraft.BUILTIN_PACKS.get(pack).resolve(file)))
				.findFirst().map(pack -> "pack " + pack + " " + file).orElse(texture.namespace().equals("minecraft") ? "the game"
						: GuiGraphicsExtractor.class.getClassLoader().getResource(file) != null ? file : "missing"));
	}

	public static class ScissorStack {
		public ScreenRectangle peek() { return null; } // the stand-in game sets no scissor
	}
}
