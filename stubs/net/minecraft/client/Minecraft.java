// Stand-in for Minecraft: the game client, and the built-in packs that mods register.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	public static final Map<Identifier, Path> BUILTIN_PACKS = new HashMap<>();
	public static final List<Identifier> ENABLED_PACKS = new ArrayList<>();
	private static Minecraft instance;
	public final Font font = new Font();
	public final Player player = new Player();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();

	public Minecraft() { instance = this; }

	public static Minecraft getInstance() { return instance; }

	/**
	 * Unlike Minecraft, which returns its one sound manager, this gives a new one that prints
	 * sounds.
	 */
	public SoundManager getSoundManager() { return new SoundManager(); }

	public static class SoundManager {
		public void play(SimpleSoundInstance sound) { System.out.println("sound " + sound.sound() + " pitch " + sound.pitch()); }
	}
}
