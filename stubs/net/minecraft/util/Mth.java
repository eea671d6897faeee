// Stand-in for Minecraft: the game's maths helpers that the mod calls.
package net.minecraft.util;

public final class Mth {
	public static int positiveCeilDiv(int a, int b) { return -Math.floorDiv(-a, b); }

	public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
