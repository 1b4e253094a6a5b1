/*
 * Builds server levels set to one named biome, spawns frogs the way natural spawning does, and
 * kills victims with a chosen damage source. Drops are read as every item entity in the level
 * after the kill. Each call to level returns a new ServerLevel, and the frog overload of kill
 * always uses a new plains level, so earlier kills never show up in later results.
 */
package com.ixrolio.morefrogs;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;

/** Frogs spawned and victims killed as the game does, on either host's server. */
final class Kills {
    /**
     * Identifier.parse reads the biome id, and getOrThrow fails on a biome that is not in the
     * registry.
     */
    static ServerLevel level(MinecraftServer server, String biome) {
        ServerLevel level = new ServerLevel(server);
        level.setBiome(server.registryAccess().<Biome>lookupOrThrow(Registries.BIOME).getOrThrow(ResourceKey.create(Registries.BIOME, Identifier.parse(biome))));
        return level;
    }

    /** A frog made and finalized in the biome, so the biome's tags pick its variant. */
    static Frog frog(MinecraftServer server, EntityType<? extends Frog> type, String biome) {
        ServerLevel level = level(server, biome);
        Frog frog = type.create(level, EntitySpawnReason.NATURAL);
        // finalizeSpawn runs with NATURAL and no spawn group data, in the same biome the level was
        // given.
        frog.finalizeSpawn(level, level.getCurrentDifficultyAt(frog.blockPosition()), EntitySpawnReason.NATURAL, null);
        return frog;
    }

    /** The stacks dropped when a fresh victim dies from the source. */
    static List<ItemStack> kill(EntityType<? extends LivingEntity> victim, DamageSource source, ServerLevel level) {
        // One hit of 1000 damage kills the fresh victim. Every ItemEntity in the level is then
        // collected, so the level passed in must hold no other item entities.
        victim.create(level, EntitySpawnReason.NATURAL).hurtServer(level, source, 1000);
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    static List<ItemStack> kill(EntityType<? extends LivingEntity> victim, Frog frog) {
        // The victim dies in a new plains level rather than the frog's own level, but the frog is
        // still named as the attacker in the damage source.
        ServerLevel level = level(((ServerLevel) frog.level()).getServer(), "minecraft:plains");
        return kill(victim, level.damageSources().mobAttack(frog), level);
    }
}
