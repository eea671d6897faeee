/*
 * Exposes setters for the container screen's image width and height; @Mutable allows the writes
 * even where the target fields are final.
 */
package net.synenor.loom.mixin.screen;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("imageWidth")
    @Mutable
    void setImageWidth(int newValue);

    @Accessor("imageHeight")
    @Mutable
    void setImageHeight(int newValue);
}
