// Stand-in for Minecraft: a screen over a menu, an image of imageWidth x imageHeight centred in the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractContainerScreen<T> {
	protected final T menu;
	protected final Component title;
	protected final int imageWidth;
	protected final int imageHeight;
	protected int leftPos, topPos, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		this.menu = menu;
		this.title = title;
		this.imageWidth = 176;
		this.imageHeight = 166;
		this.inventoryLabelY = this.imageHeight - 94;
	}

	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		this.leftPos = (width - imageWidth) / 2;
		this.topPos = (height - imageHeight) / 2;
		System.out.println("screen at " + leftPos + "," + topPos + " size " + imageWidth + "x" + imageHeight);
	}

	/**
	 * The game also draws slots, items and tooltips here; this stub draws only the background and
	 * the two labels.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
		extractBackground(graphics, mouseX, mouseY, partialTicks);
		graphics.pose().pushMatrix().translate(leftPos, topPos);
		graphics.text(font, title, titleLabelX, titleLabelY, 0x404040);
		graphics.text(font, Component.literal("Inventory"), inventoryLabelX, inventoryLabelY, 0x404040);
		graphics.pose().popMatrix();
	}

	protected abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks);

	// The stand-in has no slots to click.
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

	public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return false; }

	public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) { return false; }
}
