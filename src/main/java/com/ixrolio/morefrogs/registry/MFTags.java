/*
 * Declares biome tag keys in the morefrogs namespace, one per frog variant name. Creating a key
 * registers nothing; the biomes each tag holds come from data when a world loads.
 */
package com.ixrolio.morefrogs.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class MFTags {
    /**
     * Calling this loads the class, which creates all nine keys below.
     */
    public static void init() {
    }

    public static final TagKey<Biome> SPAWNS_SCULK_VARIANT_FROGS = create("spawns_sculk_variant_frogs");
    public static final TagKey<Biome> SPAWNS_INFERNAL_VARIANT_FROGS = create("spawns_infernal_variant_frogs");
    public static final TagKey<Biome> SPAWNS_WARPED_VARIANT_FROGS = create("spawns_warped_variant_frogs");
    public static final TagKey<Biome> SPAWNS_POISON_DART_VARIANT_FROGS = create("spawns_poison_dart_variant_frogs");
    public static final TagKey<Biome> SPAWNS_CRIMSON_VARIANT_FROGS = create("spawns_crimson_variant_frogs");
    public static final TagKey<Biome> SPAWNS_WOOD_VARIANT_FROGS = create("spawns_wood_variant_frogs");
    public static final TagKey<Biome> SPAWNS_SPIRIT_VARIANT_FROGS = create("spawns_spirit_variant_frogs");
    public static final TagKey<Biome> SPAWNS_PURPUR_VARIANT_FROGS = create("spawns_purpur_variant_frogs");
    public static final TagKey<Biome> SPAWNS_ENDER_VARIANT_FROGS = create("spawns_ender_variant_frogs");

    /**
     * Example: "spawns_sculk_variant_frogs" becomes the tag morefrogs:spawns_sculk_variant_frogs
     * in the biome registry.
     */
    private static TagKey<Biome> create(String name) {
        return TagKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("morefrogs", name));
    }
}
