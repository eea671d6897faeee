package net.synenor.loom;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

/** Starts the stand-in game with this mod in a JVM of its own, as Mixin sets up once a JVM. */
final class Game {
	/** Feeds the play script to the game and returns every line it printed. */
	static List<String> play(String... script) throws IOException, InterruptedException {
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Knot")
				.redirectErrorStream(true).start();
		game.getOutputStream().write(String.join("\n", script).getBytes(StandardCharsets.UTF_8));
		game.getOutputStream().close();
		List<String> lines = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
		game.waitFor();
		return lines;
	}
}
