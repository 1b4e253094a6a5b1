// Stand-in for Minecraft's EntityLootSubProvider: entity types' loot tables, one for each known type.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    protected final FeatureFlagSet enabledFeatures;
    protected final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable.Builder> tables = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    public abstract void generate();

    /** The types that must each get a table; every registered entity type unless overridden. */
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return BuiltInRegistries.ENTITY_TYPE.stream();
    }

    protected void add(EntityType<?> type, LootTable.Builder table) {
        ResourceKey<LootTable> key = type.getDefaultLootTable()
                .orElseThrow(() -> new IllegalStateException("Entity type " + name(type) + " has no loot table"));
        if (tables.putIfAbsent(key, table) != null) {
            throw new IllegalStateException("Duplicate loot table " + key.identifier() + " for entity type " + name(type));
        }
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        List<String> missing = new ArrayList<>();
        // Every known type with a default table is checked here, since enabledFeatures is only
        // stored, whereas the game's class skips entity types its feature flags leave disabled.
        getKnownEntityTypes().forEach(type -> {
            Optional<ResourceKey<LootTable>> key = type.getDefaultLootTable();
            if (key.isPresent() && !tables.containsKey(key.get())) {
                missing.add(name(type));
            }
        });
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing loot table for entity types: " + String.join(", ", missing));
        }
        tables.forEach(output);
    }

    private static String name(EntityType<?> type) {
        Object id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return String.valueOf(id != null ? id : type);
    }
}
