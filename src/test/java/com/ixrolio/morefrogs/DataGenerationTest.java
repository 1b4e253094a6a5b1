/*
 * Runs the NeoForge data generator into a temporary folder and checks the result two ways. The
 * whole tree is compared, file text for file text, with the checked-in generated resources. Then
 * each JSON file is cut down to a short summary and compared with the expected variants, loot
 * pools and tags. A second test subclasses the loot provider to read the entity types it knows and
 * the tables it generates.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrolio.morefrogs.neoforge.datagen.MoreFrogsEntityLootProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A data run on the NeoForge host writes the mod's loot tables, entity type tags and frog variants, as the jar ships them. */
class DataGenerationTest {

    @BeforeAll
    static void boot() {
        NeoForgeWorld.boot();
    }

    /** Each JSON file of the folder by name (without ".json"), summed up by the function. */
    private static Map<String, Object> files(Path folder, Function<JsonObject, Object> summary) throws IOException {
        // replace removes every occurrence of ".json" in the name; for names such as frogs.json
        // that is just the extension.
        Map<String, Object> files = new TreeMap<>();
        // A Files.list stream holds the directory open, so the try block closes it.
        try (Stream<Path> list = Files.list(folder)) {
            for (Path file : list.toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                files.put(file.getFileName().toString().replace(".json", ""), summary.apply(json));
            }
        }
        return files;
    }

    /** Every file below the folder by its path there, with its text. */
    private static Map<String, String> tree(Path folder) throws IOException {
        Map<String, String> tree = new TreeMap<>();
        // Files.walk also yields the root and its subfolders, so only regular files are kept.
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Keys are paths relative to each root, so the two trees are keyed alike.
                tree.put(folder.relativize(file).toString(), Files.readString(file));
            }
        }
        return tree;
    }

    /** A loot table as one line per pool: its rolls, then each entry's item and its conditions' variant or chance. */
    private static Object pools(JsonObject table) {
        List<String> pools = new ArrayList<>();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            // For nether_frog's second pool the line becomes "1.0 minecraft:magma_cream
            // morefrogs:infernal minecraft:random_chance=0.7".
            StringBuilder line = new StringBuilder(pool.getAsJsonObject().get("rolls").getAsString());
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                line.append(' ').append(entry.getAsJsonObject().get("name").getAsString());
                // Every entry is expected to carry a conditions array.
                for (JsonElement condition : entry.getAsJsonObject().getAsJsonArray("conditions")) {
                    JsonObject c = condition.getAsJsonObject();
                    // A variant condition adds its variant. Any other condition adds its type and
                    // chance, with the chance element appended through string concatenation.
                    line.append(' ').append(c.has("variant") ? c.get("variant").getAsString() : c.get("condition").getAsString() + "=" + c.get("chance"));
                }
            }
            pools.add(line.toString());
        }
        return pools;
    }

    @Test
    void dataRunWritesLootTablesTagsAndVariants() throws IOException {
        Path data = Files.createTempDirectory("data");
        NeoForgeWorld.HOST.runData(data);
        // The relative path is resolved against the test's working directory. The data folder
        // checked below is part of this comparison too.
        assertEquals(tree(Path.of("../src/generated/resources")), tree(data));
        data = data.resolve("data");

        Map<String, Object> variants = new TreeMap<>();
        // The nine biome-bound variants share one shape: priority 1 and a biome condition on the
        // tag morefrogs:spawns_<name>_variant_frogs.
        for (String name : List.of("sculk", "infernal", "warped", "poison_dart", "crimson", "wood", "spirit", "purpur", "ender")) {
            variants.put(name, "[{\"priority\":1,\"condition\":{\"type\":\"minecraft:biome\",\"biomes\":\"#morefrogs:spawns_" + name + "_variant_frogs\"}}]");
        }
        variants.put("dusk_and_dawn", "[{\"priority\":0}]");
        assertEquals(variants, files(data.resolve("morefrogs/frog_variant"), json -> json.get("spawn_conditions").toString()));

        // Tadpole tables have no pools. Each frog pool rolls once, with one item entry tied to one
        // variant, and magma cream alone carries an extra 0.7 chance.
        assertEquals(Map.of(
                "nether_frog", List.of("1.0 minecraft:magma_block morefrogs:infernal",
                        "1.0 minecraft:magma_cream morefrogs:infernal minecraft:random_chance=0.7",
                        "1.0 minecraft:shroomlight morefrogs:warped", "1.0 minecraft:shroomlight morefrogs:crimson",
                        "1.0 minecraft:bone_meal morefrogs:spirit"),
                "end_frog", List.of("1.0 minecraft:chorus_fruit morefrogs:purpur", "1.0 morefrogs:light_at_the_end morefrogs:ender"),
                "overworld_frog", List.of("1.0 minecraft:sculk morefrogs:sculk", "1.0 morefrogs:mulch morefrogs:poison_dart",
                        "1.0 minecraft:blue_ice morefrogs:wood", "1.0 morefrogs:skybox_core morefrogs:dusk_and_dawn"),
                "nether_tadpole", List.of(), "end_tadpole", List.of(), "overworld_tadpole", List.of()),
                files(data.resolve("morefrogs/loot_table/entities"), DataGenerationTest::pools));

        // Both entity type tags are written in the minecraft namespace.
        assertEquals(Map.of(
                "frogs", "[\"morefrogs:nether_frog\",\"morefrogs:end_frog\",\"morefrogs:overworld_frog\"]",
                "fall_damage_immune", "[\"morefrogs:end_frog\"]"),
                files(data.resolve("minecraft/tags/entity_type"), json -> json.get("values").toString()));
    }

    /** The known types are the mod's six, each given its table; the vanilla frog in the same registry is not asked for. */
    @Test
    void knownEntityTypesAreTheModsOwnAndEachHasATable() {
        // The anonymous subclass exposes getKnownEntityTypes to the test through known().
        var provider = new MoreFrogsEntityLootProvider(NeoForgeWorld.SERVER.registryAccess()) {
            List<EntityType<?>> known() {
                return getKnownEntityTypes().toList();
            }
        };
        List<ResourceKey<LootTable>> tables = new ArrayList<>();
        // generate hands each table's key and table to the consumer; only the keys are kept.
        provider.generate((key, table) -> tables.add(key));

        List<EntityType<?>> known = provider.known();
        assertEquals(List.of("morefrogs:nether_frog", "morefrogs:end_frog", "morefrogs:overworld_frog",
                "morefrogs:nether_tadpole", "morefrogs:end_tadpole", "morefrogs:overworld_tadpole"),
                known.stream().map(type -> BuiltInRegistries.ENTITY_TYPE.getKey(type).toString()).toList());
        // Tables come out in the same order as the known types, and each is its type's default
        // loot table.
        assertEquals(known.stream().map(type -> type.getDefaultLootTable().orElseThrow()).toList(), tables);
        // The vanilla frog is registered, so its absence from known() comes from the provider and
        // not from an empty registry.
        assertTrue(BuiltInRegistries.ENTITY_TYPE.stream().toList().contains(EntityTypes.FROG));
    }
}
