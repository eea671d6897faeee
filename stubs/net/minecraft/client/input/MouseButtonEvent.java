// Stand-in for Minecraft: a mouse press at a point of the screen.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) {
}
