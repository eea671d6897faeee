/*
 * Declares a toggle that switches a graphics context into enlarged banner-preview drawing.
 */
package net.synenor.loom;

public interface DrawContextAccess {
    void loom_remastered$bannerSize(boolean newValue);
}
