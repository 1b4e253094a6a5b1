package com.ixrolio.morefrogs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import standin.FabricLauncher;

/**
 * The Fabric host booted once per test JVM, with a config folder of its own and a running server
 * started with nothing handed in (the mod's data comes with the mod).
 */
final class FabricWorld {
    static final Path CONFIG;
    static final MinecraftServer SERVER;

    static {
        try {
            CONFIG = Files.createTempDirectory("config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("standin.configDir", CONFIG.toString());
        FabricLauncher.boot();
        SERVER = FabricLauncher.startServer();
    }

    /** Loads this class, so the mod's content is registered before a test names it. */
    static void boot() {
    }
}
