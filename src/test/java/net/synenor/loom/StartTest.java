package net.synenor.loom;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startLoadsTheModAndOpensTheLargerLoomScreen() throws Exception {
		List<String> out = Game.play("render 0 0");
		assertTrue(out.stream().anyMatch(line -> line.endsWith("Remastered Loom loaded")), out::toString);
		assertTrue(out.contains("built-in pack loom-remastered:dark_gui \"Dark Loom GUI\" registered, NORMAL"), out::toString);
		assertTrue(out.contains("screen at 126,39 size 227x191 in a 480x270 window"), out::toString);
		// The game puts the loom's title at y 4; the mod lifts it one pixel.
		assertTrue(out.contains("text \"Loom\" at 8,3 [pose translate 126.0,39.0 scale 1.0,1.0]"), out::toString);
		assertTrue(out.contains("text \"Inventory\" at 33,97 [pose translate 126.0,39.0 scale 1.0,1.0]"), out::toString);
	}
}
