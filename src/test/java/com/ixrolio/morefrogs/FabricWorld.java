package com.ixrolio.morefrogs;

import com.ixrolio.morefrogs.registry.MFVariants;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;

import standin.FabricLauncher;

/**
 * The Fabric host booted once per test JVM, with a config folder of its own and a running server
 * whose data packs hold the mod's frog variants (on Fabric they come with the mod's data).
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
        SERVER = FabricLauncher.startServer(List.of(new RegistrySetBuilder().add(Registries.FROG_VARIANT, MFVariants::bootstrap)));
    }

    /** Loads this class, so the mod's content is registered before a test names it. */
    static void boot() {
    }
}
