// Stand-in for Minecraft: a slot of a menu, at a place of its screen.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int x;
	public final int y;
	private ItemStack item = ItemStack.EMPTY;

	public Slot(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean hasItem() { return !item.isEmpty(); }

	public ItemStack getItem() { return item; }

	public void set(ItemStack item) { this.item = item; }
}
