// Stand-in for Minecraft: a text made by Component's factories.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
	MutableComponent(String text, boolean translated) { super(text, translated); }
}
