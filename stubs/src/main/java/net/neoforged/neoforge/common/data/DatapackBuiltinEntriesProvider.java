// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: writes a RegistrySetBuilder's entries as data pack JSON.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import standin.FrogVariantCodec;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /** A data-driven registry this provider can write, with the codec of its entries. */
    private record Writable<T>(ResourceKey<? extends Registry<T>> key, Function<HolderLookup.Provider, Codec<T>> codec) {}

    private static final List<Writable<?>> WRITABLE = List.of(new Writable<>(Registries.FROG_VARIANT, FrogVariantCodec::codec));

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    /** modIds: the namespaces whose entries are written; null writes every namespace. */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(lookups -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            for (Writable<?> writable : WRITABLE) {
                write(cache, lookups, writable, writes);
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** Runs the builder's bootstraps for the registry into a fresh one and writes its entries. */
    private <T> void write(CachedOutput cache, HolderLookup.Provider lookups, Writable<T> writable, List<CompletableFuture<?>> writes) {
        MappedRegistry<T> registry = new MappedRegistry<>(writable.key());
        datapackEntriesBuilder.fill(registry, lookups);
        Codec<T> codec = writable.codec().apply(lookups);
        Identifier registryId = writable.key().identifier();
        String directory = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, directory);
        registry.listElements().forEach(holder -> {
            Identifier id = holder.key().identifier();
            if (modIds == null || modIds.contains(id.getNamespace())) {
                writes.add(DataProvider.saveStable(cache, encode(codec, holder), paths.json(id)));
            }
        });
    }

    private static <T> JsonElement encode(Codec<T> codec, Holder.Reference<T> holder) {
        return codec.encodeStart(JsonOps.INSTANCE, holder.value())
                .getOrThrow(message -> new IllegalStateException("Cannot write " + holder.key() + ": " + message));
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
