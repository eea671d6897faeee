// Stand-in for Minecraft: a sprite and where it lies in its atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, float getU0, float getU1, float getV0, float getV1) {}
