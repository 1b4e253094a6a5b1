package com.ixrolio.morefrogs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

import standin.NeoForgeLauncher;

/** The NeoForge host booted once per test JVM, with a config folder of its own and a running server. */
final class NeoForgeWorld {
    static final Path CONFIG;
    static final NeoForgeLauncher HOST;
    static final MinecraftServer SERVER;

    static {
        try {
            CONFIG = Files.createTempDirectory("config");
            System.setProperty("standin.configDir", CONFIG.toString());
            HOST = NeoForgeLauncher.boot(false);
            SERVER = HOST.startServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads this class, so the mod's content is registered before a test names it. */
    static void boot() {
    }

    static ServerLevel level(String biome) {
        return Kills.level(SERVER, biome);
    }

    static Holder<Biome> biome(String id) {
        return SERVER.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(ResourceKey.create(Registries.BIOME, Identifier.parse(id)));
    }
}
