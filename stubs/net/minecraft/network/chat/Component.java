// Stand-in for Minecraft: a text, literal or translated from the assets/*/lang/en_us.json files on the class path.
package net.minecraft.network.chat;

import java.net.URL;
import java.nio.file.*;
import java.util.*;

import com.google.gson.JsonParser;

public class Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;
	private final boolean translated;

	Component(String text, boolean translated) {
		this.text = text;
		this.translated = translated;
	}

	public static MutableComponent literal(String text) { return new MutableComponent(text, false); }

	public static MutableComponent translatable(String key) { return new MutableComponent(key, true); }

	public String getString() { return translated ? LANGUAGE.getOrDefault(text, text) : text; }

	static {
		// Only English texts are loaded, once, from the class path's assets folders, whereas the
		// game loads the player's chosen language from its resource packs.
		try {
			for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
				for (Path namespace : Files.list(Path.of(assets.toURI())).toList()) {
					Path lang = namespace.resolve("lang/en_us.json");
					if (Files.exists(lang)) {
						new JsonParser().parse(Files.readString(lang)).getAsJsonObject().entrySet()
								.forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
