// Stand-in host's part: a data run, which asks the mod for its data providers and runs them.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    private DataRun() {
    }

    /**
     * Posts GatherDataEvent.Client on the mod bus (whose registries must already be filled), builds
     * the lookup provider from the datapack builders it was given, and runs every provider created,
     * writing under outputFolder.
     */
    public static void run(IEventBus modBus, Path outputFolder) {
        CompletableFuture<HolderLookup.Provider> lookup = new CompletableFuture<>();
        Bootstrap.bootStrap();
        GatherDataEvent event = modBus.post(new GatherDataEvent.Client(new PackOutput(outputFolder), lookup));
        List<RegistrySetBuilder> builders = event.getDatapackRegistries();
        lookup.complete(MinecraftServer.loadRegistries(builders));
        CachedOutput output = new CheckedOutput();
        for (DataProvider provider : event.getProviders()) {
            try {
                provider.run(output).join();
            } catch (CompletionException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException runtime ? runtime : new IllegalStateException("Data provider " + provider.getName() + " failed", cause);
            }
        }
    }

    /** Writes files, refusing two different contents for one file in the same run. */
    private static final class CheckedOutput implements CachedOutput {
        private final Map<Path, byte[]> written = new HashMap<>();

        @Override
        public synchronized void writeIfNeeded(Path path, byte[] data) throws IOException {
            Path file = path.toAbsolutePath().normalize();
            byte[] before = written.putIfAbsent(file, data);
            if (before != null && !Arrays.equals(before, data)) {
                throw new IllegalStateException("Two different contents written to " + path);
            }
            Files.createDirectories(file.getParent());
            Files.write(file, data);
        }
    }
}
