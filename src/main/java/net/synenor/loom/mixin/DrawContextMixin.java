/*
 * Adds a per-context flag to the GUI graphics extractor and, while the flag is set, replaces the
 * stock banner-pattern drawing with a custom picture-in-picture render state. Callers set the flag
 * through DrawContextAccess just before calling bannerPattern and clear it afterwards. With the
 * flag off, the original method runs untouched.
 */
package net.synenor.loom.mixin;

import net.synenor.loom.DrawContextAccess;
import net.synenor.loom.client.RemasteredGuiBannerResultRenderState;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public class DrawContextMixin implements DrawContextAccess {
    @Shadow
    @Final
    public GuiRenderState guiRenderState;

    @Shadow
    @Final
    public GuiGraphicsExtractor.ScissorStack scissorStack;


    /**
     * Starts false, so banners drawn without an explicit toggle keep their normal rendering; the
     * value stays on this context until it is changed.
     */
    @Unique
    private boolean adjustSize = false;

    @Override
    public void loom_remastered$bannerSize(boolean newValue) {
        this.adjustSize = newValue;
    }

    @Inject(method = "bannerPattern", at = @At("HEAD"), cancellable = true)
    private void remastered$addBannerResult(BannerFlagModel bannerFlagModel, DyeColor resultBannerBaseColor,
            BannerPatternLayers resultBannerPatterns, int x0, int y0, int x1, int y1, CallbackInfo ci) {
        if(adjustSize) {
            // The replacement state gets the same model, colors, patterns and bounds, plus the
            // current top of the scissor stack, so the active clipping still applies.
            this.guiRenderState.addPicturesInPictureState(new RemasteredGuiBannerResultRenderState(bannerFlagModel, resultBannerBaseColor,
                    resultBannerPatterns, x0, y0, x1, y1, this.scissorStack.peek()));
            // Cancelling skips the stock body so the banner is not queued a second time.
            ci.cancel();
        }
    }
}
