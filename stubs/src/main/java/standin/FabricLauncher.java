// Stand-in host's part for Fabric: reads fabric.mod.json, calls the "main" entrypoints, and prints
// what got registered. Run: java -javaagent:stubs.jar=fabric -cp ... standin.FabricLauncher
package standin;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;

public final class FabricLauncher {
    public static void boot() {
        Host.requireLoader("fabric");
        Bootstrap.bootStrap();
        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
    }

    /** A server whose world holds the data on the class path, with Fabric API's loot and biome changes. */
    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer(LootTableEvents.HOST_MODIFIER);
        BiomeModifications.applyTo(server.registryAccess().lookupOrThrow(Registries.BIOME));
        return server;
    }

    public static void main(String[] args) {
        boot();
        Host.printRegistries();
        for (String key : List.of("modmenu", "jei_mod_plugin")) {
            FabricLoader.getInstance().getEntrypoints(key, Object.class).forEach(e -> System.out.println(key + ": " + e.getClass().getName()));
        }
    }
}
