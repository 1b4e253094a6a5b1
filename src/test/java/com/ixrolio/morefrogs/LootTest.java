/*
 * Writes a common TOML file with five frog drops into a temporary config directory, boots the
 * NeoForge host and starts a server shared by every test. The tests check which strings the config
 * keeps and which of them parse, that load events for another spec are ignored, the counts and
 * chances of drops added on frog kills, that other kills add nothing, and the shipped nether frog
 * table. Both loaders' FrogVariantCondition codecs go through one check: JSON round-tripping, and
 * testing against the attacker and the damage source.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.config.MFConfig.DropInfo;
import com.ixrolio.morefrogs.neoforge.config.MFNeoForgeConfig;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.NeoForgeLauncher;

/** The common config file drives the global loot modifier the mod's data names; the shipped frog tables. */
class LootTest {
    /**
     * Slime balls on every wood frog slime kill, with a count from 2 to 4.
     */
    static final String BALLS = "morefrogs:wood,minecraft:slime,minecraft:slime_ball,1.0,2,4";
    static final String MEAL = "morefrogs:wood,minecraft:slime,minecraft:bone_meal,0.5,1,1";
    /**
     * Passes the config's own check but fails parsing, because "half" is not a number.
     */
    static final String BAD_NUMBER = "morefrogs:wood,minecraft:slime,minecraft:bone_meal,half,1,1";
    static final String UNKNOWN_ITEM = "morefrogs:wood,minecraft:slime,minecraft:blue_icee,1.0,1,1";
    static NeoForgeLauncher host;
    static MinecraftServer server;

    @BeforeAll
    static void boot() throws Exception {
        Path config = Files.createTempDirectory("config");
        System.setProperty("standin.configDir", config.toString());
        // The third, unnamed entry has five fields, and MFConfig.frogDrops leaves it out while
        // keeping BAD_NUMBER.
        Files.writeString(config.resolve("morefrogs-common.toml"), "[frog_drops]\nfrogDrops = [\"" + BALLS + "\", \"" + MEAL
                + "\", \"morefrogs:wood,minecraft:slime,minecraft:bone_meal,1.0,1\", \"" + BAD_NUMBER + "\", \"" + UNKNOWN_ITEM + "\"]\n");
        host = NeoForgeLauncher.boot(false);
        server = host.startServer();
    }

    static Frog woodFrog() {
        return Kills.frog(server, MFEntities.OVERWORLD_FROG.get(), "minecraft:forest");
    }

    @Test
    void commonConfigFileFillsMFConfigAndMalformedEntriesAreDropped() {
        assertEquals(List.of(BALLS, MEAL, BAD_NUMBER, UNKNOWN_ITEM), MFConfig.frogDrops);
        assertEquals(List.of(new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:slime_ball", 1.0f, 2, 4),
                new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:bone_meal", 0.5f, 1, 1),
                new DropInfo("morefrogs:wood", "minecraft:slime", "minecraft:blue_icee", 1.0f, 1, 1)), MFConfig.getParsedDrops());
        // The file sets no lava result, so it keeps blackstone.
        assertEquals("minecraft:blackstone", MFConfig.lavaInteractionResult);
    }

    @Test
    void loadEventOfAnotherSpecLeavesMFConfigAlone() {
        // Cleared first, so that the value after the foreign Loading event shows whether the
        // handler ran. Reloading with MFNeoForgeConfig.SPEC then restores the four kept entries.
        MFConfig.frogDrops = List.of();
        host.modBus.post(new ModConfigEvent.Loading(new ModConfig(new ModConfigSpec.Builder().build(), "other.toml")));
        List<String> afterOther = MFConfig.frogDrops;
        host.modBus.post(new ModConfigEvent.Reloading(new ModConfig(MFNeoForgeConfig.SPEC, "morefrogs-common.toml")));
        assertEquals(List.of(), afterOther);
        assertEquals(List.of(BALLS, MEAL, BAD_NUMBER, UNKNOWN_ITEM), MFConfig.frogDrops);
    }

    @Test
    void frogKillAddsConfiguredItemsByChanceWithCountInRange() {
        // UNKNOWN_ITEM matches every wood frog kill of a slime and adds nothing.
        Set<Integer> counts = new HashSet<>();
        int meals = 0;
        for (int i = 0; i < 30; i++) {
            List<ItemStack> drops = Kills.kill(EntityTypes.SLIME, woodFrog());
            // Unlike on Fabric, the slime balls come as one stack whose count is 2, 3 or 4.
            assertEquals(Items.SLIME_BALL, drops.get(0).getItem());
            counts.add(drops.get(0).getCount());
            // Only single bone meal stacks count. With a chance of 0.5, the total must land
            // strictly between 0 and 30.
            meals += drops.stream().filter(s -> s.getItem() == Items.BONE_MEAL && s.getCount() == 1).count();
        }
        assertTrue(Set.of(2, 3, 4).containsAll(counts) && counts.size() > 1, counts.toString());
        assertTrue(meals > 0 && meals < 30, "bone meal on " + meals + " of 30 kills");
    }

    @Test
    void otherVariantOtherVictimOrNonFrogKillAddsNothing() {
        ServerLevel level = Kills.level(server, "minecraft:plains");
        assertEquals(List.of(), Kills.kill(EntityTypes.SLIME, MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL)));
        assertEquals(List.of(), Kills.kill(EntityTypes.MAGMA_CUBE, woodFrog()));
        assertEquals(List.of(), Kills.kill(EntityTypes.SLIME, level.damageSources().playerAttack(new ServerPlayer(level)), level));
    }

    @Test
    void netherFrogKilledByInfernalFrogDropsWhatTheShippedTableSays() {
        ServerLevel level = Kills.level(server, "minecraft:plains");
        List<Item> drops = Kills.kill(MFEntities.NETHER_FROG.get(), MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL))
                .stream().map(ItemStack::getItem).toList();
        assertTrue(List.of(List.of(Items.MAGMA_BLOCK), List.of(Items.MAGMA_BLOCK, Items.MAGMA_CREAM)).contains(drops), drops.toString());
    }

    @Test
    void frogVariantConditionsCheckAttackerThenSourceAndCodecsReadAndWriteVariant() {
        check(com.ixrolio.morefrogs.neoforge.loot.conditions.FrogVariantCondition.CODEC);
        check(com.ixrolio.morefrogs.fabric.loot.FrogVariantCondition.CODEC);
    }

    private static <T extends LootItemCondition> void check(MapCodec<T> codec) {
        var json = JsonParser.parseString("{\"variant\": \"morefrogs:wood\"}");
        // Parses {"variant": "morefrogs:wood"}; encoding the result must yield the same JSON.
        T condition = codec.codec().parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(json, codec.codec().encodeStart(JsonOps.INSTANCE, condition).getOrThrow());
        ServerLevel level = Kills.level(server, "minecraft:plains");
        Frog wood = woodFrog();
        Frog infernal = MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL);
        DamageSource byWood = level.damageSources().mobAttack(wood);
        DamageSource byInfernal = level.damageSources().mobAttack(infernal);
        // The attacker entity decides when one is set: wood with an infernal source is true, and
        // infernal with a wood source is false. Without an attacker, the entity in the source
        // decides, and a player source is false.
        assertEquals(List.of(true, false, true, false, false), List.of(
                condition.test(context(level, wood, byInfernal)),
                condition.test(context(level, infernal, byWood)),
                condition.test(context(level, null, byWood)),
                condition.test(context(level, null, byInfernal)),
                condition.test(context(level, null, level.damageSources().playerAttack(new ServerPlayer(level))))));
    }

    /**
     * A null attacker leaves ATTACKING_ENTITY unset, while DAMAGE_SOURCE is always set.
     */
    private static LootContext context(ServerLevel level, Entity attacker, DamageSource source) {
        return new LootContext.Builder(level).withOptionalParameter(LootContextParams.ATTACKING_ENTITY, attacker)
                .withParameter(LootContextParams.DAMAGE_SOURCE, source).create();
    }
}
