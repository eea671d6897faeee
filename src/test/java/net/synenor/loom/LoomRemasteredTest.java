package net.synenor.loom;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class LoomRemasteredTest {
	static final String LOOM = "banner white\ndye red\n";
	static final String FACE = " uv 0.0-0.328125 0.015625-0.640625 at 0,0 size 5x10 [pose translate 173.0,60.8 scale 1.8,1.8]";

	/** Plays the script in the stand-in game with the mod, in a JVM of its own as Mixin sets up once a JVM. */
	static String play(String script) {
		// Closing the input ends the script, so the game's read loop stops and the process exits,
		// which lets readAllBytes return; standard error is merged so that a crash shows in the
		// assertion message.
		try {
			Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
					"net.fabricmc.loader.launch.Knot").redirectErrorStream(true).start();
			try (OutputStream in = game.getOutputStream()) {
				in.write(script.getBytes());
			}
			return new String(game.getInputStream().readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static String lines(String out, String text) {
		return out.lines().filter(line -> line.contains(text)).collect(Collectors.joining("\n"));
	}

	static long count(String out, String text) {
		return out.lines().filter(line -> line.contains(text)).count();
	}

	/** Offers patterns a, b, c and so on. */
	static String patterns(int count) {
		// For example, patterns(3) gives "patterns a b c" and a newline.
		return IntStream.range(0, count).mapToObj(i -> " " + (char) ('a' + i)).collect(Collectors.joining("", "patterns", "\n"));
	}

	/** The scrollbar thumb, drawn at each y. */
	static String thumbs(int... ys) {
		return IntStream.of(ys).mapToObj(y -> "sprite loom-remastered:scroll at 284," + y + " size 12x15").collect(Collectors.joining("\n"));
	}

	@Test
	void startLoadsTheModAndOpensTheLargerScreen() {
		String out = play("render 0 0");
		assertTrue(out.contains("Remastered Loom loaded\n"), out);
		// The 227x191 screen is centred in the 480x270 window: (480 - 227) / 2 = 126 and (270 -
		// 191) / 2 = 39.
		assertTrue(out.contains("built-in pack loom-remastered:dark_gui \"Dark Loom GUI\" registered, NORMAL\nscreen at 126,39 size 227x191\n"), out);
		// The game puts the loom's title at y 4; the mod lifts it one pixel.
		assertEquals("text \"Loom\" at 8,3 [pose translate 126.0,39.0 scale 1.0,1.0]\ntext \"Inventory\" at 33,97 [pose translate 126.0,39.0 scale 1.0,1.0]",
				lines(out, "text \""));
	}

	@Test
	void backgroundAndPlaceholdersOfEmptySlots() {
		String out = play("render 0 0\nbanner white\nrender 0 0\ndye red\nrender 0 0\npattern cross\nrender 0 0");
		assertEquals(4, count(out, "blit loom-remastered:textures/gui/larger_loom_screen.png at 126,39 size 227x191"));
		assertEquals(1, count(out, "slot/banner at 139,65 size 16x16"));
		assertEquals(2, count(out, "slot/dye at 159,65 size 16x16"));
		assertEquals(3, count(out, "slot/banner_pattern at 149,84 size 16x16"));
	}

	@Test
	void scrollbarIsEnabledOnlyWhilePatternsShow() {
		String out = play(patterns(1) + "render 0 0\nbanner white\nrender 0 0\ndye red\nrender 0 0\nbanner white 6\nrender 0 0");
		String on = thumbs(58), off = on.replace("scroll", "scroll_disabled");
		assertEquals(String.join("\n", off, off, on, off), lines(out, "sprite loom-remastered:scroll"));
	}

	@Test
	void gridShowsSelectedHighlightedAndUnselectedBoxesUpToTheLastPattern() {
		String out = play(LOOM + patterns(7) + "click 190 60\nrender 166 81\nrender 190 60");
		// Seven boxes a frame; a selected box keeps its look under the mouse.
		assertEquals(14, count(out, "size 23x23"));
		// Boxes start at x 166 and step by 23, so the click at 190,60 selects the second box,
		// pattern b, at 189,58, and 166,81 is the sixth box, the first of row two.
		assertEquals(2, count(out, ":selected at 189,58"));
		assertEquals("sprite loom-remastered:highlighted at 166,81 size 23x23", lines(out, ":highlighted"));
		assertTrue(out.contains("fill ff474f52 at 0,0 size 5x10 [pose translate 173.0,60.8 scale 1.8,1.8]\nblit minecraft:textures/entity/banner/a.png" + FACE), out);
	}

	@Test
	void tooltipShowsTheTranslatedNameALineForEachLine() {
		String out = play(LOOM + "patterns stripe_bottom cross\nrender 166 58\nrender 189 80\nrender 212 58");
		// 189,80 still lies in the second box, whose rows run from 58 to 80, while the third box
		// at 212,58 has no pattern and gets no tooltip.
		assertEquals("tooltip Base Fess at 166,58\ntooltip Saltire | Diagonal Cross at 189,80", lines(out, "tooltip"));
	}

	@Test
	void rowsHoldFivePatternsRoundedUp() {
		String out = play(LOOM + patterns(13) + "scroll -1\nrender 0 0\n" + patterns(16) + "scroll -1\nrender 0 0");
		// Thirteen patterns make three rows, which fit without scrolling, so the thumb stays at
		// 58; sixteen make four rows, so one notch reaches the bottom at 112.
		assertEquals(thumbs(58, 112), lines(out, "scroll at"));
	}

	@Test
	void clickingABoxSelectsItsPatternAndTellsTheServer() {
		String out = play(LOOM + patterns(7) + "click 190 60\nclick 212 81");
		// Past the end of the list nothing is selected, played or sent.
		assertTrue(out.endsWith("> click 190 60\nsound minecraft:ui.loom.select_pattern pitch 1.0\nto server: container 1 button 1\nhandled\n"
				+ "> click 212 81\nnot handled\n"), out);
	}

	@Test
	void draggingTheScrollbarCentresTheThumbOnThePointer() {
		String out = play(LOOM + patterns(25) + "click 290 58\ndrag 290 80\nrender 0 0\ndrag 290 200\nrender 0 0\n"
				+ "click 296 58\ndrag 290 80\nrender 0 0\n" + patterns(15) + "click 290 58\ndrag 290 80");
		// Centring the 15-pixel thumb on y 80 puts its top at 72; y 200 clamps to 112, and the
		// drag after the press at 296 leaves it there.
		assertEquals(thumbs(72, 112, 112), lines(out, "scroll at"));
		assertTrue(out.contains("blit minecraft:textures/entity/banner/f.png" + FACE), out);
		// Presses go to the container screen; one right of the 12-pixel track starts no drag; three rows do not scroll.
		assertEquals("not handled\nhandled\nhandled\nnot handled\nnot handled\nnot handled\nnot handled", lines(out, "handled"));
	}

	@Test
	void mouseWheelMovesOneRowANotchWithinBothEnds() {
		String out = play(LOOM + patterns(25) + "scroll -1\nrender 0 0\nscroll -5\nrender 0 0\nscroll 1\nrender 0 0\n" + patterns(3) + "scroll -1");
		// Twenty-five patterns make five rows, two more than are shown, so each row is half the
		// 54-pixel travel: one notch down gives 85, five notches stop at 112, and one notch up
		// returns to 85.
		assertEquals(thumbs(85, 112, 85), lines(out, "scroll at"));
		assertEquals("handled\nhandled\nhandled\nhandled", lines(out, "handled"));
	}

	@Test
	void bannerAtSixLayersShowsTheErrorSpriteAndNoPatterns() {
		String out = play(patterns(1) + "banner white 6\ndye red\nclick 166 58\nrender 0 0");
		assertTrue(out.contains("sprite minecraft:container/loom/error at 264,92 size 26x26"), out);
		assertEquals(0, count(out, "size 23x23"));
		assertEquals("not handled", lines(out, "handled"));
	}

	@Test
	void resultBannerIsDrawnEnlargedWithTheSelectedPattern() {
		String out = play(LOOM + "patterns a b\nrender 0 0\nclick 166 58\nrender 0 0\nclick 189 58\nrender 0 0\nbanner white 6\nrender 0 0");
		// Only the two middle frames queue a picture: there is none before a pattern is chosen,
		// and none once the six-layer banner blocks the result.
		assertEquals(2, count(out, "picture at 304,36 size 40x80 scale 32.0"));
		assertEquals("banner WHITE: minecraft:a RED\nbanner WHITE: minecraft:b RED", lines(out, "banner WHITE"));
	}

	@Test
	void darkPackSuppliesTheTexturesOnceTurnedOn() {
		String out = play(LOOM + "patterns a b c\nclick 166 58\nrender 189 58\npack loom-remastered:dark_gui\npack loom-remastered:nope\nrender 189 58");
		// The first count misses the pack's lines, which read "from pack", so each count holds one
		// frame's five mod textures; the unknown pack changes nothing.
		assertEquals(5, count(out, "from assets/loom-remastered/textures/gui/"));
		assertEquals(5, count(out, "from pack loom-remastered:dark_gui assets/loom-remastered/textures/gui/"));
		assertEquals(0, count(out, "missing"));
		assertTrue(out.contains("error: no pack loom-remastered:nope"), out);
	}
}
