// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: writes a RegistrySetBuilder's entries as data pack JSON.
package net.neoforged.neoforge.common.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import standin.FrogVariantCodec;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;

    /**
     * Takes no mod id set; NeoForge's constructor takes one and writes only entries whose
     * namespace is in it, while this stub writes every entry it fills.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
    }

    /** Runs the builder's bootstraps into a fresh registry and writes its entries (frog variants, the only kind written here). */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(lookups -> {
            MappedRegistry<FrogVariant> registry = new MappedRegistry<>(Registries.FROG_VARIANT);
            datapackEntriesBuilder.fill(registry, lookups);
            Codec<FrogVariant> codec = FrogVariantCodec.codec(lookups);
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.FROG_VARIANT.identifier().getPath());
            List<CompletableFuture<?>> writes = new ArrayList<>();
            registry.listElements().forEach(holder -> writes.add(DataProvider.saveStable(cache,
                    codec.encodeStart(JsonOps.INSTANCE, holder.value()).getOrThrow(message -> new IllegalStateException("Cannot write " + holder.key() + ": " + message)),
                    paths.json(holder.key().identifier()))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
