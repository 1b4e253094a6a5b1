// Stand-in for Minecraft's LootTableProvider: writes the sub-providers' loot tables as JSON.
package net.minecraft.data.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();
            for (SubProviderEntry entry : subProviders) {
                entry.provider().apply(lookup).generate((key, builder) -> {
                    if (tables.putIfAbsent(key, builder.build()) != null) {
                        throw new IllegalStateException("Duplicate loot table " + key.identifier());
                    }
                });
            }
            List<String> missing = requiredTables.stream().filter(key -> !tables.containsKey(key))
                    .map(key -> key.identifier().toString()).sorted().toList();
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required loot tables: " + String.join(", ", missing));
            }
            // Tables go straight to output with no validation pass, while the game's provider
            // validates each table against its context set and fails the run on any problem before
            // writing.
            List<CompletableFuture<?>> writes = new ArrayList<>();
            tables.forEach((key, table) -> {
                JsonElement json = LootTable.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, table)
                        .getOrThrow(message -> new IllegalStateException("Cannot write loot table " + key.identifier() + ": " + message));
                writes.add(DataProvider.saveStable(output, json, pathProvider.json(key.identifier())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    /** paramSet: the context values the tables may read (kept, not checked here). */
    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, Set<ContextKey<?>> paramSet) {
    }
}
