// Stand-in for Minecraft: what the client sends the server; the stand-in prints it.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
	public void handleInventoryButtonClick(int containerId, int buttonId) {
		System.out.println("to server: container " + containerId + " button " + buttonId);
	}
}
