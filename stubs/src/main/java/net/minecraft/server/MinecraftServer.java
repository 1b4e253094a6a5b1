// Stand-in for Minecraft's MinecraftServer: loads the world's registries, tags and loot tables for its
// levels. The biomes are those the data's biome tags name, plus plains.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
import standin.Resources;

public class MinecraftServer {
    private static final String BIOME_TAGS = "/tags/worldgen/biome/";

    /** A loader's hook into loot table loading. */
    @FunctionalInterface
    public interface LootTableModifier {
        void modify(ResourceKey<LootTable> key, LootTable.Builder builder, HolderLookup.Provider registries);
    }

    private final RegistryAccess registryAccess;
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

    /** datapacks: the data-driven registry entries the world's data packs hold. */
    public MinecraftServer(List<RegistrySetBuilder> datapacks, LootTableModifier lootTableModifier) {
        this.registryAccess = loadRegistries(datapacks);
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            type.getDefaultLootTable().ifPresent(key -> {
                LootTable.Builder builder = LootTable.lootTable();
                lootTableModifier.modify(key, builder, registryAccess);
                LootTable table = builder.build();
                table.setLootTableId(key.identifier());
                lootTables.put(key, table);
            });
        }
    }

    /** Biomes bound to the biome tags found in data, damage types, and the data packs' frog variants. */
    public static RegistryAccess loadRegistries(List<RegistrySetBuilder> datapacks) {
        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
        Map<TagKey<Biome>, List<Identifier>> tags = new LinkedHashMap<>();
        Resources.read("data").forEach((path, text) -> {
            int at = path.indexOf(BIOME_TAGS);
            if (at > 0 && path.endsWith(".json")) {
                String namespace = path.substring("data/".length(), at);
                String name = path.substring(at + BIOME_TAGS.length(), path.length() - ".json".length());
                List<Identifier> values = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("values").asList().stream()
                        .map(JsonElement::getAsString).map(Identifier::parse).toList();
                tags.put(TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath(namespace, name)), values);
            }
        });
        biome(biomes, Identifier.withDefaultNamespace("plains"));
        tags.values().forEach(ids -> ids.forEach(id -> biome(biomes, id)));
        tags.forEach((tag, ids) -> biomes.bindTag(tag, ids.stream().<Holder<Biome>>map(id -> biomes.get(id).orElseThrow()).toList()));

        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        MappedRegistry<FrogVariant> frogVariants = new MappedRegistry<>(Registries.FROG_VARIANT);
        RegistryAccess access = new RegistryAccess(List.of(biomes, damageTypes, frogVariants));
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
