// Stand-in for Minecraft: the loom's menu, with its banner, dye, pattern and result slots.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BannerPattern;

public class LoomMenu {
	public static final int MAX_PATTERNS = 6;
	public final int containerId;
	private final Slot bannerSlot = new Slot(13, 26), dyeSlot = new Slot(33, 26), patternSlot = new Slot(23, 45), resultSlot = new Slot(143, 58);
	/** What the loom offers while no pattern item is in. */
	public List<Holder<BannerPattern>> offeredPatterns = List.of();
	private List<Holder<BannerPattern>> selectablePatterns = List.of();
	private int selectedBannerPatternIndex = -1;
	public Runnable slotUpdateListener = () -> {};

	public LoomMenu(int containerId) { this.containerId = containerId; }

	public Slot getBannerSlot() { return bannerSlot; }

	public Slot getDyeSlot() { return dyeSlot; }

	public Slot getPatternSlot() { return patternSlot; }

	public Slot getResultSlot() { return resultSlot; }

	public List<Holder<BannerPattern>> getSelectablePatterns() { return selectablePatterns; }

	public int getSelectedBannerPatternIndex() { return selectedBannerPatternIndex; }

	public boolean clickMenuButton(Player player, int id) {
		if (id < 0 || id >= selectablePatterns.size()) {
			return false;
		}
		selectedBannerPatternIndex = id;
		// The game only rebuilds the result slot on a button click, but this stub reruns
		// slotsChanged, which also recomputes the selectable patterns.
		slotsChanged();
		return true;
	}

	public void slotsChanged() {
		ItemStack banner = bannerSlot.getItem(), dye = dyeSlot.getItem(), pattern = patternSlot.getItem();
		// A pattern item offers just the one pattern it carries here, while the game looks up the
		// patterns a pattern item allows through a registry tag.
		selectablePatterns = banner.isEmpty() || dye.isEmpty() ? List.of() : pattern.isEmpty() ? offeredPatterns : List.of(pattern.getItem().pattern);
		if (selectedBannerPatternIndex >= selectablePatterns.size() || banner.patterns().layers().size() >= MAX_PATTERNS) {
			selectedBannerPatternIndex = -1;
		}
		resultSlot.set(selectedBannerPatternIndex < 0 ? ItemStack.EMPTY : new ItemStack(banner.getItem(),
				banner.patterns().add(selectablePatterns.get(selectedBannerPatternIndex), dye.getItem().dyeColor)));
		slotUpdateListener.run();
	}
}
