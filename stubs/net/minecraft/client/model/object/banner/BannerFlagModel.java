// Stand-in for Minecraft: the banner flag's model.
package net.minecraft.client.model.object.banner;

public class BannerFlagModel {
}
