// Stand-in for Minecraft: the loom screen; the game's bodies of what the mod's mixin cancels are left out.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class LoomScreen extends AbstractContainerScreen<LoomMenu> {
	private static final Identifier BANNER_SLOT_SPRITE = Identifier.tryParse("container/slot/banner");
	private static final Identifier DYE_SLOT_SPRITE = Identifier.tryParse("container/slot/dye");
	private static final Identifier PATTERN_SLOT_SPRITE = Identifier.tryParse("container/slot/banner_pattern");
	private static final Identifier ERROR_SPRITE = Identifier.tryParse("container/loom/error");
	private BannerFlagModel flag = new BannerFlagModel();
	private BannerPatternLayers resultBannerPatterns;
	private float scrollOffs;
	private boolean scrolling, displayPatterns, hasMaxPatterns;
	private int startRow;

	public LoomScreen(LoomMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		menu.slotUpdateListener = this::containerChanged;
		this.titleLabelY -= 2;
	}

	private int totalRowCount() { return Mth.positiveCeilDiv(this.menu.getSelectablePatterns().size(), 4); }

	@Override
	protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

	@Override
	public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) { return false; }

	@Override
	public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) { return false; }

	private void containerChanged() {
		ItemStack banner = this.menu.getBannerSlot().getItem(), result = this.menu.getResultSlot().getItem();
		this.hasMaxPatterns = banner.patterns().layers().size() >= LoomMenu.MAX_PATTERNS;
		this.resultBannerPatterns = result.isEmpty() || this.hasMaxPatterns ? null : result.patterns();
		// Unlike the game, this also shows patterns when none are selectable, and recomputes on
		// every slot change, not only when a slot's stack differs.
		this.displayPatterns = !banner.isEmpty() && this.menu.getDyeSlot().hasItem() && !this.hasMaxPatterns;
		if (this.startRow >= this.totalRowCount()) {
			this.startRow = 0;
			this.scrollOffs = 0.0F;
		}
	}
}
