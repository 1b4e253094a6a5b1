// Stand-in for Minecraft's MinecraftServer: loads the world's registries, tags and loot tables for its
// levels from the data on the class path, as the game loads its data packs and each mod's data. The
// biomes are those the data's biome tags name, plus plains.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.loot.LootTable;
import standin.FrogVariantCodec;
import standin.Resources;

public class MinecraftServer {

    /** A loader's hook into loot table loading. */
    @FunctionalInterface
    public interface LootTableModifier {
        void modify(ResourceKey<LootTable> key, LootTable.Builder builder, HolderLookup.Provider registries);
    }

    private final RegistryAccess registryAccess;
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

    /** The frog variants and each entity type's loot table come from the data, the loader's hook modifying each table. */
    public MinecraftServer(LootTableModifier lootTableModifier) {
        Map<String, String> data = Resources.read("data");
        this.registryAccess = loadRegistries(List.of(), data);
        MappedRegistry<FrogVariant> frogVariants = (MappedRegistry<FrogVariant>) registryAccess.lookupOrThrow(Registries.FROG_VARIANT);
        Codec<FrogVariant> frogVariant = FrogVariantCodec.codec(registryAccess);
        files(data, "frog_variant").forEach((id, text) ->
                frogVariants.register(ResourceKey.create(Registries.FROG_VARIANT, id), parse(frogVariant, id, text)));
        Map<Identifier, String> tables = files(data, "loot_table");
        // Only entity types' default tables are built, from their files or else with no pools; the
        // game loads every loot table of its packs, but here any other key gives LootTable.EMPTY.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            type.getDefaultLootTable().ifPresent(key -> {
                LootTable.Builder builder = LootTable.lootTable();
                String text = tables.get(key.identifier());
                if (text != null) {
                    builder.pools(parse(LootTable.DIRECT_CODEC, key.identifier(), text).getPools());
                }
                lootTableModifier.modify(key, builder, registryAccess);
                LootTable table = builder.build();
                table.setLootTableId(key.identifier());
                lootTables.put(key, table);
            });
        }
    }

    private static <T> T parse(Codec<T> codec, Identifier id, String text) {
        return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(text)).getOrThrow(message -> new IllegalStateException("Cannot read " + id + ": " + message));
    }

    /** Each "data/<namespace>/<folder>/<path>.json" of the data by its id, namespace:path. */
    private static Map<Identifier, String> files(Map<String, String> data, String folder) {
        Map<Identifier, String> files = new LinkedHashMap<>();
        data.forEach((path, text) -> {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[2].startsWith(folder + "/") && path.endsWith(".json")) {
                files.put(Identifier.fromNamespaceAndPath(parts[1], parts[2].substring(folder.length() + 1, parts[2].length() - ".json".length())), text);
            }
        });
        return files;
    }

    /** Biomes bound to the biome tags found in data, damage types, and the given data packs' frog variants (a data run's). */
    public static RegistryAccess loadRegistries(List<RegistrySetBuilder> datapacks) {
        return loadRegistries(datapacks, Resources.read("data"));
    }

    private static RegistryAccess loadRegistries(List<RegistrySetBuilder> datapacks, Map<String, String> data) {
        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
        Map<TagKey<Biome>, List<Identifier>> tags = new LinkedHashMap<>();
        // Each value is read as a plain biome id, so a '#' tag reference or an optional entry
        // object fails here, though the game's tag files accept both.
        files(data, "tags/worldgen/biome").forEach((id, text) -> tags.put(TagKey.create(Registries.BIOME, id),
                JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("values").asList().stream()
                        .map(JsonElement::getAsString).map(Identifier::parse).toList()));
        biome(biomes, Identifier.withDefaultNamespace("plains"));
        tags.values().forEach(ids -> ids.forEach(id -> biome(biomes, id)));
        tags.forEach((tag, ids) -> biomes.bindTag(tag, ids.stream().<Holder<Biome>>map(id -> biomes.get(id).orElseThrow()).toList()));

        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        MappedRegistry<FrogVariant> frogVariants = new MappedRegistry<>(Registries.FROG_VARIANT);
        RegistryAccess access = new RegistryAccess(List.of(biomes, damageTypes, frogVariants));
        // Damage types come from DamageTypes.bootstrap rather than from data pack files, as the
        // game loads them.
        new RegistrySetBuilder().add(Registries.DAMAGE_TYPE, DamageTypes::bootstrap).fill(damageTypes, access);
        datapacks.forEach(datapack -> datapack.fill(frogVariants, access));
        return access;
    }

    private static void biome(MappedRegistry<Biome> biomes, Identifier id) {
        if (biomes.get(id).isEmpty()) {
            biomes.register(ResourceKey.create(Registries.BIOME, id), new Biome());
        }
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public LootTable getLootTable(ResourceKey<LootTable> key) {
        return lootTables.getOrDefault(key, LootTable.EMPTY);
    }
}
