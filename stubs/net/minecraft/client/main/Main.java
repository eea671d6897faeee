// Stand-in for the Minecraft client: opens a loom screen in a 480x270 window and plays it from a
// play script on standard input, one command a line.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.LoomScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public class Main {
	private static final LoomMenu menu = new LoomMenu(1);
	private static LoomScreen screen;
	private static int mouseX, mouseY;

	/**
	 * The game's Main parses launch options and starts the client; this stub ignores its arguments
	 * and plays the script until input ends.
	 */
	public static void main(String[] args) throws Exception {
		screen = new LoomScreen(menu, new Inventory(), Component.literal("Loom"));
		screen.init(new Minecraft(), 480, 270);
		BufferedReader script = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = script.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			if (!words[0].isEmpty()) {
				System.out.println("> " + line.trim());
				try {
					play(words);
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
	}

	private static void play(String[] words) {
		switch (words[0]) {
			case "patterns" -> {
				menu.offeredPatterns = Arrays.stream(words, 1, words.length).map(Main::pattern).toList();
				menu.slotsChanged();
			}
			case "banner" -> {
				BannerPatternLayers layers = BannerPatternLayers.EMPTY;
				for (int i = words.length > 2 ? Integer.parseInt(words[2]) : 0; i > 0; i--) {
					layers = layers.add(pattern("border"), DyeColor.BLACK);
				}
				put(menu.getBannerSlot(), new BannerItem(DyeColor.valueOf(words[1].toUpperCase())), layers);
			}
			case "dye" -> put(menu.getDyeSlot(), new Item(DyeColor.valueOf(words[1].toUpperCase()), null), BannerPatternLayers.EMPTY);
			case "pattern" -> put(menu.getPatternSlot(), new Item(null, pattern(words[1])), BannerPatternLayers.EMPTY);
			case "render" -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				screen.extractRenderState(graphics, mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2]), 0.0F);
				graphics.guiRenderState.renderPicturesInPicture();
			}
			case "pack" -> {
				Identifier pack = Identifier.tryParse(words[1]);
				if (!Minecraft.BUILTIN_PACKS.containsKey(pack)) {
					System.out.println("error: no pack " + words[1]);
				} else {
					Minecraft.ENABLED_PACKS.add(0, pack);
				}
			}
			case "click" -> handled(screen.mouseClicked(new MouseButtonEvent(mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2])), false));
			case "drag" -> {
				int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]);
				handled(screen.mouseDragged(new MouseButtonEvent(x, y), x - mouseX, y - mouseY));
				mouseX = x;
				mouseY = y;
			}
			case "scroll" -> handled(screen.mouseScrolled(mouseX, mouseY, 0.0, Double.parseDouble(words[1])));
			default -> System.out.println("error: unknown command " + words[0]);
		}
	}

	private static Holder<BannerPattern> pattern(String id) {
		Identifier asset = Objects.requireNonNull(Identifier.tryParse(id), id);
		return new Holder<>(new BannerPattern(asset, "block." + asset.namespace() + ".banner." + asset.path()));
	}

	private static void put(Slot slot, Item item, BannerPatternLayers layers) {
		slot.set(new ItemStack(item, layers));
		menu.slotsChanged();
	}

	private static void handled(boolean handled) { System.out.println(handled ? "handled" : "not handled"); }
}
