/*
 * Registers natural spawns for the mod's frog entities through Fabric biome modifications. Each
 * call attaches one entity type to every biome that carries a given tag, as a CREATURE spawn with
 * weight 2 and groups of exactly one. The nether tags map to the nether frog, the purpur tag to
 * the end frog, and the sculk, poison dart and wood tags to the overworld frog.
 */
package com.ixrolio.morefrogs.fabric.worldgen;

import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFTags;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.world.entity.MobCategory;

public class MoreFrogsSpawns {


    public static void init() {
        // The three numbers after the entity type are the spawn weight, the minimum group size and
        // the maximum group size.
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_INFERNAL_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.NETHER_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_CRIMSON_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.NETHER_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_WARPED_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.NETHER_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_PURPUR_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.END_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_SCULK_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.OVERWORLD_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_POISON_DART_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.OVERWORLD_FROG.get(), 2, 1, 1);
        BiomeModifications.addSpawn(BiomeSelectors.tag(MFTags.SPAWNS_WOOD_VARIANT_FROGS), MobCategory.CREATURE, MFEntities.OVERWORLD_FROG.get(), 2, 1, 1);
    }
}
