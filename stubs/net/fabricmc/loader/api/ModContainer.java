// Stand-in for Fabric Loader: a loaded mod and the folder that holds its files.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public record ModContainer(Path root) {
}
