/*
 * Writes morefrogs.json into a temporary directory, points the launcher's config property at it,
 * boots Fabric, injects the magma cube and slime loot, and then starts one server that every test
 * shares. The steps run in that order: the file exists before boot, and injection happens before
 * the server starts. The tests check the parsed config, saving from the Mod Menu screen, the
 * injected slime pools, rolls from frog kills, the frogs' own tables and biome spawn entries.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.config.MFConfig.DropInfo;
import com.ixrolio.morefrogs.fabric.integration.MFModMenuIntegration;
import com.ixrolio.morefrogs.fabric.loot.MagmaLootInjector;
import com.ixrolio.morefrogs.fabric.loot.SlimeLootInjector;
import com.ixrolio.morefrogs.registry.MFEntities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import me.shedaniel.autoconfig.AutoConfigClient.ConfigScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.FabricLauncher;

/** morefrogs.json drives the loot the Fabric start injects; the shipped frog tables; spawns per biome tag. */
class LootFabricTest {
    /**
     * Shared with the save test, which rewrites morefrogs.json in this directory.
     */
    static Path config;
    static MinecraftServer server;

    @BeforeAll
    static void boot() throws Exception {
        config = Files.createTempDirectory("config");
        System.setProperty("standin.configDir", config.toString());
        // Of the five entries, only the slime_ball, bone_meal and blue_icee ones are parsed. The
        // entry with five fields and the one with a maximum of "x" are dropped.
        // waterInteractionResult is absent, so it stays at calcite.
        Files.writeString(config.resolve("morefrogs.json"), "{\"lavaInteractionResult\": \"minecraft:obsidian\", \"frogDrops\": ["
                + "\"morefrogs:wood,minecraft:slime,minecraft:slime_ball,1.0,2,4\", \"morefrogs:wood,minecraft:slime,minecraft:bone_meal,0.5,1,1\","
                + "\"morefrogs:wood,minecraft:slime,minecraft:sculk,1.0,1\", \"morefrogs:wood,minecraft:slime,minecraft:sculk,1.0,1,x\","
                + "\"morefrogs:wood,minecraft:slime,minecraft:blue_icee,1.0,1,1\"]}"); // an unknown item: its entry adds no pool
        FabricLauncher.boot();
        MagmaLootInjector.injectLoot();
        SlimeLootInjector.injectLoot();
        server = FabricLauncher.startServer();
    }

    /**
     * Counts stacks, not items: slime balls land as one stack per roll, so three rolls give
     * SLIME_BALL → 3.
     */
    static Map<Item, Long> stacks(List<ItemStack> drops) {
        return drops.stream().collect(Collectors.groupingBy(ItemStack::getItem, Collectors.counting()));
    }

    /**
     * Spawned in a forest, where the biome's tags give it the wood variant.
     */
    static Frog woodFrog() {
        return Kills.frog(server, MFEntities.OVERWORLD_FROG.get(), "minecraft:forest");
    }

    @Test
    void configFileReachesMFConfigAndModMenuScreenSavesIt() throws Exception {
        assertEquals(List.of("minecraft:obsidian", "minecraft:calcite"), List.of(MFConfig.lavaInteractionResult, MFConfig.waterInteractionResult));
        assertEquals(List.of(new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:slime_ball", 1.0f, 2, 4),
                new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:bone_meal", 0.5f, 1, 1),
                new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:blue_icee", 1.0f, 1, 1)), MFConfig.getParsedDrops());
        // The screen is created with a null parent; save writes the edited entry back into
        // morefrogs.json.
        ConfigScreen<?> screen = (ConfigScreen<?>) new MFModMenuIntegration().getModConfigScreenFactory().create(null);
        assertEquals("minecraft:obsidian", screen.getEntries().get("lavaInteractionResult"));
        screen.setEntry("waterInteractionResult", "minecraft:tuff");
        screen.save();
        var saved = JsonParser.parseString(Files.readString(config.resolve("morefrogs.json"))).getAsJsonObject();
        assertEquals("minecraft:tuff", saved.get("waterInteractionResult").getAsString());
    }

    @Test
    void frogKillRollsConfiguredPoolByChanceAndFixedPools() {
        Set<Long> balls = new HashSet<>();
        int meals = 0;
        // Over 30 kills, the roll counts must stay within 2..4 with more than one value seen. One
        // blue ice stack drops on every kill.
        for (int i = 0; i < 30; i++) {
            Map<Item, Long> drops = stacks(Kills.kill(EntityTypes.SLIME, woodFrog()));
            balls.add(drops.get(Items.SLIME_BALL));
            meals += drops.getOrDefault(Items.BONE_MEAL, 0L);
            assertEquals(1L, drops.get(Items.BLUE_ICE));
        }
        assertTrue(Set.of(2L, 3L, 4L).containsAll(balls) && balls.size() > 1, balls.toString());
        // With a chance of 0.5, bone meal on none or on all 30 kills has odds of 2 × 0.5^30.
        assertTrue(meals > 0 && meals < 30, "bone meal on " + meals + " of 30 kills");
        ServerLevel level = Kills.level(server, "minecraft:plains");
        // The nether frog is created without finalizeSpawn; its kill of a magma cube yields one
        // magma block.
        assertEquals(1L, stacks(Kills.kill(EntityTypes.MAGMA_CUBE, MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL))).get(Items.MAGMA_BLOCK));
    }

    @Test
    void chanceOfOneAddsNoChanceConditionAndOtherTablesAreUntouched() {
        // Pools are keyed by the item of their first entry. toMap throws on a repeated key, so
        // every pool must start with a different item.
        Map<Item, LootPool> pools = server.getLootTable(EntityTypes.SLIME.getDefaultLootTable().orElseThrow()).getPools().stream()
                .collect(Collectors.toMap(p -> p.entries().get(0).item(), p -> p));
        // A chance of 1.0 adds no condition, and the counts 2 and 4 become the pool's rolls.
        assertEquals(List.of(), pools.get(Items.SLIME_BALL).conditions());
        assertEquals(UniformGenerator.between(2, 4), pools.get(Items.SLIME_BALL).rolls());
        assertEquals(List.of(new LootItemRandomChanceCondition(0.5f)), pools.get(Items.BONE_MEAL).conditions());
        // The frog's own loot table has no pools.
        assertEquals(List.of(), server.getLootTable(EntityTypes.FROG.getDefaultLootTable().orElseThrow()).getPools());
    }

    @Test
    void otherVariantOrNonFrogKillDropsNothing() {
        ServerLevel level = Kills.level(server, "minecraft:plains");
        // A nether frog killing a slime, a wood frog killing a magma cube and a player killing a
        // slime each give an empty list.
        assertEquals(List.of(), Kills.kill(EntityTypes.SLIME, MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL)));
        assertEquals(List.of(), Kills.kill(EntityTypes.MAGMA_CUBE, woodFrog()));
        assertEquals(List.of(), Kills.kill(EntityTypes.SLIME, level.damageSources().playerAttack(new ServerPlayer(level)), level));
    }

    @Test
    void netherFrogKilledByInfernalFrogDropsWhatTheShippedTableSays() {
        ServerLevel level = Kills.level(server, "minecraft:plains");
        // The nether frog is both victim and killer; the shipped table gives a magma block and
        // sometimes magma cream.
        Map<Item, Long> drops = stacks(Kills.kill(MFEntities.NETHER_FROG.get(), MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL)));
        assertTrue(List.of(Map.of(Items.MAGMA_BLOCK, 1L), Map.of(Items.MAGMA_BLOCK, 1L, Items.MAGMA_CREAM, 1L)).contains(drops), drops.toString());
    }

    @Test
    void spawnsAddedPerBiomeTag() {
        // Each tagged biome gets its frog with weight 2 and a group of exactly 1, and plains gets
        // no creature entry.
        Map.of("minecraft:crimson_forest", List.of(new SpawnerData(MFEntities.NETHER_FROG.get(), 2, 1, 1)),
                "minecraft:end_highlands", List.of(new SpawnerData(MFEntities.END_FROG.get(), 2, 1, 1)),
                "minecraft:jungle", List.of(new SpawnerData(MFEntities.OVERWORLD_FROG.get(), 2, 1, 1)),
                "minecraft:plains", List.of()).forEach((biome, expected) ->
                assertEquals(expected, Kills.level(server, biome).getBiome(new BlockPos(0, 64, 0)).value().getMobSettings().getMobs(MobCategory.CREATURE), biome));
    }
}
