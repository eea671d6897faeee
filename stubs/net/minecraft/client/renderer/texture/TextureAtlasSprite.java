// Stand-in for Minecraft: a sprite; here each sprite is a texture of its own.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation) {
	public float getU0() { return 0.0F; }

	public float getU1() { return 1.0F; }

	public float getV0() { return 0.0F; }

	public float getV1() { return 1.0F; }
}
