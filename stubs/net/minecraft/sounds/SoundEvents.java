// Stand-in for Minecraft: the sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final Identifier UI_LOOM_SELECT_PATTERN = Identifier.tryParse("ui.loom.select_pattern");
}
