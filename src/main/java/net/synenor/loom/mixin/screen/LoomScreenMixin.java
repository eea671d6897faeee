/*
 * Reworks the loom screen into a larger 227 by 191 layout with a five-wide, three-tall pattern
 * grid and its own background, scrollbar and cell textures. The constructor hook resizes the
 * screen, and totalRowCount is recomputed for five columns. That row count drives both dragging
 * and wheel scrolling, which update the shared scrollOffs fraction and the startRow first visible
 * row. The background hook draws the grid from startRow, and mouseClicked maps clicks back to
 * cells with the same origin, cell size and startRow, so drawing and hit-testing must stay in
 * step. Every input hook cancels the stock method and supplies its own return value.
 */
package net.synenor.loom.mixin.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.synenor.loom.DrawContextAccess;
import net.synenor.loom.LoomRemasteredMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.LoomScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.LoomMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LoomScreen.class)
public abstract class LoomScreenMixin extends AbstractContainerScreen<LoomMenu>
{
    @Shadow
    private float scrollOffs;

    @Shadow private boolean displayPatterns;
    @Shadow private BannerPatternLayers resultBannerPatterns;
    @Shadow private boolean hasMaxPatterns;
    @Shadow private BannerFlagModel flag;

    @Shadow @Final private static Identifier ERROR_SPRITE;

    @Shadow private int startRow;
    @Shadow private boolean scrolling;

    @Shadow protected abstract int totalRowCount();

    @Shadow @Final private static Identifier BANNER_SLOT_SPRITE;

    @Shadow @Final private static Identifier DYE_SLOT_SPRITE;

    @Shadow @Final private static Identifier PATTERN_SLOT_SPRITE;

    /**
     * blit passes imageWidth and imageHeight as the texture size, so this image is sampled
     * one-to-one as a 227 by 191 texture.
     */
    @Unique private static final Identifier ScreenTexture = LoomRemasteredMod.Id("textures/gui/larger_loom_screen.png");
    /**
     * Sprite ids for the three grid cell states and the enabled and disabled scrollbar thumb.
     */
    @Unique private static final Identifier UnselectedTexture = LoomRemasteredMod.Id("unselected");
    @Unique private static final Identifier SelectedTexture = LoomRemasteredMod.Id("selected");
    @Unique private static final Identifier HighlightedTexture = LoomRemasteredMod.Id("highlighted");
    @Unique private static final Identifier ScrollbarTexture = LoomRemasteredMod.Id("scroll");
    @Unique private static final Identifier ScrollbarDisabledTexture = LoomRemasteredMod.Id("scroll_disabled");
    /**
     * Scrollbar thumb size in pixels.
     */
    @Unique private static final int ScrollWidth = 12;
    @Unique private static final int ScrollHeight = 15;
    /**
     * Height of the scrollbar track; it equals three 23-pixel rows, so the track lines up with the
     * visible grid.
     */
    @Unique private static final int ScrollBoxArea = 69;
    /**
     * Offsets of the scrollbar track from the screen's top-left corner.
     */
    @Unique private static final int ScrollWidthOffset = 158;
    @Unique private static final int ScrollHeightOffset = 19;
    /**
     * Five patterns per row and three visible rows, so at most 15 cells are drawn or hit-tested at
     * once.
     */
    @Unique private static final int RecipeHorizontal = 5;
    @Unique private static final int RecipeVertical = 3;
    /**
     * Grid origin relative to the screen corner; with 23-pixel cells and no gap, the grid spans
     * 115 by 69 pixels.
     */
    @Unique private static final int RecipeBoxStartX = 40;
    @Unique private static final int RecipeBoxStartY = 19;
    @Unique private static final int SelectionBoxWidth = 23;
    @Unique private static final int SelectionBoxHeight = 23;

    public LoomScreenMixin(LoomMenu handler, Inventory playerInventory, Component title) {
        super(handler, playerInventory, title);
    }

    /**
     * Runs after the stock constructor, so these values override whatever it set.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void enlarge(LoomMenu menu, Inventory playerInventory, Component title, CallbackInfo ci) {
        // Moves the title up one pixel and places the inventory label for the wider layout.
        this.titleLabelY--;
        this.inventoryLabelX = 33;
        this.inventoryLabelY = 97;

        // Sets the screen and image size to 227 by 191; the image size set through the accessor is
        // what drawBackground uses for the background blit.
        this.width = 227;
        this.height = 191;

        ((AbstractContainerScreenAccessor) this).setImageWidth(227);
        ((AbstractContainerScreenAccessor) this).setImageHeight(191);
    }
    /**
     * Recomputes the row count as a ceiling division by five columns, e.g. 17 selectable patterns
     * give 4 rows, 15 give 3 and 0 give 0.
     */
    @Inject(
            method = "totalRowCount",
            at = @At("RETURN"),
            cancellable = true
    )
    private void getRows(@NonNull CallbackInfoReturnable<Integer> cir)
    {
        cir.setReturnValue(Mth.positiveCeilDiv(this.menu.getSelectablePatterns().size(), RecipeHorizontal));
    }

    /**
     * Fully replaces the stock background: it cancels that method first, then draws the frame,
     * empty-slot hints, scrollbar, result preview and pattern grid in that order, so later layers
     * appear on top.
     */
    @Inject(
            method = "extractBackground",
            at = @At("HEAD"),
            cancellable = true
    )
    private void drawBackground(
            @NonNull GuiGraphicsExtractor context,
            int mouseX,
            int mouseY,
            float partialTicks,
            @NonNull CallbackInfo ci
    ) {
        ci.cancel();
        int left = this.leftPos;
        int top = this.topPos;

        context.blit(
                RenderPipelines.GUI_TEXTURED,
                ScreenTexture,
                left,
                top,
                0.0f,
                0.0f,
                this.imageWidth,
                this.imageHeight,
                this.imageWidth,
                this.imageHeight
        );

        Slot bannerSlot = this.menu.getBannerSlot();
        Slot dyeSlot = this.menu.getDyeSlot();
        Slot patternSlot = this.menu.getPatternSlot();
        Slot outputSlot = this.menu.getResultSlot();

        // Hint sprites are drawn only for empty slots, so an inserted item hides its hint.
        if (!bannerSlot.hasItem()) {
            context.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    BANNER_SLOT_SPRITE,
                    left + bannerSlot.x,
                    top + bannerSlot.y,
                    16,
                    16
            );
        }

        if (!dyeSlot.hasItem()) {
            context.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    DYE_SLOT_SPRITE,
                    left + dyeSlot.x,
                    top + dyeSlot.y,
                    16,
                    16
            );
        }

        if (!patternSlot.hasItem()) {
            context.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    PATTERN_SLOT_SPRITE,
                    left + patternSlot.x,
                    top + patternSlot.y,
                    16,
                    16
            );
        }

        // scrollOffs is a 0 to 1 fraction. 54 is the 69-pixel track minus the 15-pixel thumb, so
        // 0.5 puts the thumb 27 pixels down and 1.0 leaves it flush with the track bottom.
        int ScrollBarLocation = (int)(54.0F * this.scrollOffs);
        // The disabled thumb is shown whenever the pattern grid is hidden.
        Identifier scrollTextureId = this.displayPatterns
                ? ScrollbarTexture
                : ScrollbarDisabledTexture;

        context.blitSprite(
                RenderPipelines.GUI_TEXTURED,
                scrollTextureId,
                left + ScrollWidthOffset,
                top + ScrollHeightOffset + ScrollBarLocation,
                ScrollWidth,
                ScrollHeight
        );

        // With a pending result and no pattern limit reached, the enlarged banner is drawn. At the
        // limit, an error sprite is drawn over the result slot instead. With neither, nothing is
        // drawn here.
        if (this.resultBannerPatterns != null && !this.hasMaxPatterns) {
            // Relies on the result slot holding a BannerItem whenever resultBannerPatterns is set.
            DyeColor dyeColor = ((BannerItem)outputSlot.getItem().getItem()).getColor();

            // The preview box is 40 by 80 pixels, 178 pixels right of the screen's left edge and 3
            // pixels above its top.
            int bannerX = left + 178;
            int bannerY = top - 3;

            ((DrawContextAccess)context).loom_remastered$bannerSize( true);
            context.bannerPattern(
                    this.flag,
                    dyeColor,
                    this.resultBannerPatterns,
                    bannerX,
                    bannerY,
                    bannerX + 40,
                    bannerY + 80
            );
            ((DrawContextAccess)context).loom_remastered$bannerSize( false);
        } else if (this.hasMaxPatterns) {
            // The 26-pixel error sprite is offset by 5 on each axis, which centers it over the
            // 16-pixel slot.
            context.blitSprite(
                    RenderPipelines.GUI_TEXTURED,
                    ERROR_SPRITE,
                    left + outputSlot.x - 5,
                    top + outputSlot.y - 5,
                    26,
                    26
            );
        }

        if (this.displayPatterns) {
            int recipeBoxX = left + RecipeBoxStartX;
            int recipeBoxY = top + RecipeBoxStartY;

            List<Holder<BannerPattern>> list = this.menu.getSelectablePatterns();

            for (int row = 0; row < RecipeVertical; row++) {
                for (int column = 0; column < RecipeHorizontal; column++) {
                    // startRow shifts the visible window, e.g. with startRow 2 the first drawn
                    // cell is pattern index 10.
                    int pageRow = row + this.startRow;
                    int box = pageRow * RecipeHorizontal + column;
                    // Cells fill left to right and top to bottom, so once an index passes the list
                    // end, no later cell has a pattern. Returning here ends the whole background
                    // draw, which is why the grid is drawn last.
                    if (box >= list.size()) {
                        return;
                    }

                    int boxX = recipeBoxX + column * SelectionBoxWidth;
                    int boxY = recipeBoxY + row * SelectionBoxHeight;
                    // Half-open bounds mean a pointer on a shared edge belongs to exactly one
                    // cell.
                    boolean hovered = mouseX >= boxX
                            && mouseY >= boxY
                            && mouseX < boxX + SelectionBoxWidth
                            && mouseY < boxY + SelectionBoxHeight;

                    Identifier boxTexture = UnselectedTexture;
                    // The selected look takes precedence over the hover look.
                    if (box == this.menu.getSelectedBannerPatternIndex()) {
                        boxTexture = SelectedTexture;
                    } else if (hovered) {
                        boxTexture = HighlightedTexture;
                    }

                    context.blitSprite(
                            RenderPipelines.GUI_TEXTURED,
                            boxTexture,
                            boxX,
                            boxY,
                            SelectionBoxWidth,
                            SelectionBoxHeight
                    );

                    // Each cell's icon is the pattern's banner atlas sprite, drawn by
                    // remastered$drawBanner over the cell background.
                    TextureAtlasSprite sprite = context.getSprite(Sheets.getBannerSprite(list.get(box)));
                    this.remastered$drawBanner(context, sprite, boxX, boxY);

                    if (hovered) {
                        // Translated names that contain newlines are split into separate tooltip
                        // lines; single-line names are passed as the translated component
                        // unchanged.
                        MutableComponent translation = Component.translatable(list.get(box).value().translationKey());
                        String tooltipText = translation.getString();
                        if (tooltipText.contains("\n")) {
                            List<Component> tooltipLines = new ArrayList<>();

                            for (String line: tooltipText.split("\n"))
                            {
                                tooltipLines.add(Component.literal(line));
                            }

                            context.setComponentTooltipForNextFrame(font, tooltipLines, mouseX, mouseY);
                        } else {
                            context.setTooltipForNextFrame(this.font, translation, mouseX, mouseY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the stock click handling. scrolling is reset on every click so an earlier drag does
     * not carry over. A click in a grid cell tries to select that pattern, and a click on the
     * scrollbar track starts a drag.
     */
    @Inject(
            method = "mouseClicked",
            at = @At("HEAD"),
            cancellable = true
    )
    private void mouseClicked(
            @NonNull MouseButtonEvent event,
            boolean isDoubleClick,
            CallbackInfoReturnable<Boolean> cir
    ) {
        this.scrolling = false;
        double mouseX = event.x();
        double mouseY = event.y();
        if (this.displayPatterns) {
            int x = this.leftPos + RecipeBoxStartX;
            int y = this.topPos + RecipeBoxStartY;

            for (int row = 0; row < RecipeVertical; row++) {
                for (int column = 0; column < RecipeHorizontal; column++) {
                    // Cell hit-testing uses the same origin, cell size and startRow offset as
                    // drawBackground, so a click maps to the index drawn in that cell.
                    double relX = mouseX - (x + column * SelectionBoxWidth);
                    double relY = mouseY - (y + row * SelectionBoxHeight);
                    int pageRow = row + this.startRow;
                    int patternIndex = pageRow * RecipeHorizontal + column;

                    // clickMenuButton decides whether the index is accepted. Only then does the
                    // screen play the select sound, pass the button click through the game mode
                    // and report the click as handled.
                    if (relX >= 0.0 && relY >= 0.0 && relX < SelectionBoxWidth && relY < SelectionBoxHeight && this.menu.clickMenuButton(Objects.requireNonNull(this.minecraft.player), patternIndex)) {
                        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_LOOM_SELECT_PATTERN, 1.0F));
                        Objects.requireNonNull(this.minecraft.gameMode).handleInventoryButtonClick(this.menu.containerId, patternIndex);
                        cir.setReturnValue(true);
                        cir.cancel();
                        return;
                    }
                }
            }

            // The area checked here is 12 wide and 69 tall, the full travel range of the thumb.
            x = this.leftPos + ScrollWidthOffset;
            y = this.topPos + ScrollHeightOffset;
            if (mouseX >= x && mouseX < x + ScrollWidth && mouseY >= y && mouseY < y + ScrollBoxArea) {
                this.scrolling = true;
            }
        }

        // Clicks not consumed above go to the base container screen handling, such as slot clicks.
        cir.setReturnValue(super.mouseClicked(event, isDoubleClick));
        cir.cancel();
    }

    /**
     * Replaces the stock dragging. rows is the number of rows beyond the three visible ones, e.g.
     * with 4 rows in total, rows is 1 and startRow can be 0 or 1.
     */
    @Inject(
            method = "mouseDragged",
            at = @At("HEAD"),
            cancellable = true
    )
    private void mouseDragged(
            MouseButtonEvent event,
            double dragX,
            double dragY,
            CallbackInfoReturnable<Boolean> cir
    ) {
        int rows = this.totalRowCount() - RecipeVertical;
        if (this.scrolling && this.displayPatterns && rows > 0) {
            int top = this.topPos + RecipeBoxStartY;
            int bottom = top + ScrollBoxArea;
            // Maps the pointer to a fraction. 7.5 is half the thumb height, so the thumb center
            // follows the cursor, and the divisor is 69 minus 15, which is 54. A pointer 34.5
            // pixels below the track top gives 27 / 54 = 0.5.
            this.scrollOffs = ((float)event.y() - top - 7.5F) / ((bottom - top) - ScrollHeight);
            this.scrollOffs = Mth.clamp(this.scrollOffs, 0.0F, 1.0F);
            // Rounds the fraction to the nearest row, e.g. 0.5 with 3 extra rows gives 2.0, so row
            // 2 comes first.
            this.startRow = Math.max((int)(this.scrollOffs * rows + 0.5D), 0);
            cir.setReturnValue(true);
            cir.cancel();
            return;
        }

        // Without an active scrollbar drag, the event goes to the base handler.
        cir.setReturnValue(super.mouseDragged(event, dragX, dragY));
        cir.cancel();
    }

    /**
     * Replaces the stock wheel handling and always reports the scroll as handled, even when the
     * grid is hidden or fits in three rows.
     */
    @Inject(
            method = "mouseScrolled",
            at = @At("HEAD"),
            cancellable = true
    )
    private void mouseScrolled(
            double x,
            double y,
            double scrollX,
            double scrollY,
            CallbackInfoReturnable<Boolean> cir
    ) {
        int rows = this.totalRowCount() - RecipeVertical;
        if (this.displayPatterns && rows > 0) {
            // One notch moves scrollOffs by 1/rows, which is one row. With 2 extra rows, scrollY
            // of -1 raises scrollOffs by 0.5. Because the step is subtracted, positive scrollY
            // moves toward the top.
            float scrollStep = (float)scrollY / rows;
            this.scrollOffs = Mth.clamp(this.scrollOffs - scrollStep, 0.0F, 1.0F);
            this.startRow = Math.max((int)((this.scrollOffs * rows) + 0.5F), 0);
        }

        cir.setReturnValue(true);
        cir.cancel();
    }

    /**
     * Draws one pattern icon inside a grid cell: a gray backing rectangle, with the banner front
     * cropped from the pattern sprite drawn over it. Both are scaled by 1.8 from an origin offset
     * into the cell.
     */
    @Unique
    private void remastered$drawBanner(
            @NotNull GuiGraphicsExtractor context,
            @NonNull TextureAtlasSprite sprite,
            int x,
            int y
    ) {

        // The push and pop keep the translate and scale local to this icon.
        context.pose().pushMatrix();

        context.pose().translate(x + 7, y + 2.8f);
        // After scaling, the 5 by 10 icon covers 9 by 18 screen pixels, starting 7 right of and
        // 2.8 below the cell corner.
        context.pose().scale(1.8f, 1.8f);


        // Crop the front face of the banner out of the pattern sprite
        float u0 = sprite.getU0();
        // The crop spans 21/64 of the sprite's width and 40/64 of its height, starting one
        // sixty-fourth down. The values are atlas coordinates, so the fractions scale with the
        // sprite's region in the atlas.
        float u1 = u0 + (sprite.getU1() - sprite.getU0()) * 21.0F / 64.0F;
        float vSpan = sprite.getV1() - sprite.getV0();
        float vStart = sprite.getV0() + vSpan / 64.0F;
        float vEnd = vStart + vSpan * 40.0F / 64.0F;

        // The fill is drawn first so the pattern blit lands over it.
        context.fill(
                0,
                0,
                5,
                10,
                DyeColor.GRAY.getTextureDiffuseColor()
        );

        context.blit(
                sprite.atlasLocation(),
                0,
                0,
                5,
                10,
                u0,
                u1,
                vStart,
                vEnd
        );

        context.pose().popMatrix();
    }
}
