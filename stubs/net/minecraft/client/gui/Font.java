// Stand-in for Minecraft: the game's font.
package net.minecraft.client.gui;

public class Font {
}
