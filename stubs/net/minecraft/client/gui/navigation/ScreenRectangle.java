// Stand-in for Minecraft: a rectangle of the screen; the stand-in makes none.
package net.minecraft.client.gui.navigation;

public record ScreenRectangle() {
}
