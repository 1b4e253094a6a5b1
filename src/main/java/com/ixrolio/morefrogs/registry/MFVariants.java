/*
 * Creates ten frog variant keys through the platform registry service, then, during data
 * bootstrap, gives each key a texture and a spawn rule. Nine variants are tied to a biome tag of
 * their own with priority 1. The dusk_and_dawn variant is a fallback with priority 0. The keys are
 * static fields, so they exist once the class is loaded, before bootstrap reads them.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.platform.Services;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.variant.BiomeCheck;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;
import net.minecraft.world.level.biome.Biome;

public class MFVariants {
    /**
     * Calling this empty method loads the class, which runs the static key initializers below and
     * so registers every variant name with the platform service.
     */
    public static void init() {
    }

    // --- Keys ---
    public static final ResourceKey<FrogVariant> SCULK = Services.REGISTRY.registerFrogVariant("sculk");
    public static final ResourceKey<FrogVariant> INFERNAL = Services.REGISTRY.registerFrogVariant("infernal");
    public static final ResourceKey<FrogVariant> WARPED = Services.REGISTRY.registerFrogVariant("warped");
    public static final ResourceKey<FrogVariant> POISON_DART = Services.REGISTRY.registerFrogVariant("poison_dart");

    public static final ResourceKey<FrogVariant> CRIMSON = Services.REGISTRY.registerFrogVariant("crimson");
    public static final ResourceKey<FrogVariant> WOOD = Services.REGISTRY.registerFrogVariant("wood");
    public static final ResourceKey<FrogVariant> SPIRIT = Services.REGISTRY.registerFrogVariant("spirit");

    public static final ResourceKey<FrogVariant> PURPUR = Services.REGISTRY.registerFrogVariant("purpur");
    public static final ResourceKey<FrogVariant> ENDER = Services.REGISTRY.registerFrogVariant("ender");
    public static final ResourceKey<FrogVariant> DUSK_AND_DAWN = Services.REGISTRY.registerFrogVariant("dusk_and_dawn");

    /**
     * Pairs each key with a texture path relative to the mod namespace and, except for the
     * fallback, with the biome tag that decides where it spawns.
     */
    public static void bootstrap(BootstrapContext<FrogVariant> context) {
        register(context, SCULK, "entity/frog/sculk_frog", MFTags.SPAWNS_SCULK_VARIANT_FROGS);
        register(context, INFERNAL, "entity/frog/infernal_frog", MFTags.SPAWNS_INFERNAL_VARIANT_FROGS);
        register(context, WARPED, "entity/frog/warped_frog", MFTags.SPAWNS_WARPED_VARIANT_FROGS);
        register(context, POISON_DART, "entity/frog/poison_dart_frog", MFTags.SPAWNS_POISON_DART_VARIANT_FROGS);

        register(context, CRIMSON, "entity/frog/crimson_frog", MFTags.SPAWNS_CRIMSON_VARIANT_FROGS);
        register(context, WOOD, "entity/frog/wood_frog", MFTags.SPAWNS_WOOD_VARIANT_FROGS);
        register(context, SPIRIT, "entity/frog/spirit_frog", MFTags.SPAWNS_SPIRIT_VARIANT_FROGS);

        register(context, PURPUR, "entity/frog/purpur_frog", MFTags.SPAWNS_PURPUR_VARIANT_FROGS);
        register(context, ENDER, "entity/frog/ender_frog", MFTags.SPAWNS_ENDER_VARIANT_FROGS);
        // This variant has no biome tag; it is picked where none of the nine tag checks match.
        registerFallback(context, DUSK_AND_DAWN, "entity/frog/dusk_and_dawn");
    }

    // Standard registration for non-fallback variants
    private static void register(BootstrapContext<FrogVariant> context, ResourceKey<FrogVariant> key, String texturePath, TagKey<Biome> biomeTag) {
        // getOrThrow fails if the tag is not known in the biome lookup, which stops the whole
        // bootstrap rather than registering a variant that can never spawn.
        HolderSet<Biome> biomes = context.lookup(Registries.BIOME).getOrThrow(biomeTag);
        // Priority 1 outranks the fallback's 0, so a frog spawning in a biome inside the sculk tag
        // gets SCULK instead of DUSK_AND_DAWN.
        SpawnPrioritySelectors selectors = SpawnPrioritySelectors.single(new BiomeCheck(biomes), 1);
        // The namespace is fixed to "morefrogs", so texture paths must point to this mod's assets;
        // the game adds the "textures/" folder and ".png" to them.
        Identifier textureId = Identifier.fromNamespaceAndPath("morefrogs", texturePath);
        context.register(key, new FrogVariant(new ClientAsset.ResourceTexture(textureId), selectors));
    }

    // Fallback registration, used when no biome-specific variant applies
    private static void registerFallback(BootstrapContext<FrogVariant> context, ResourceKey<FrogVariant> key, String texturePath) {
        Identifier textureId = Identifier.fromNamespaceAndPath("morefrogs", texturePath);
        // A fallback selector applies in any biome, but at priority 0 it only wins when no
        // biome-checked variant with priority 1 matches.
        context.register(key, new FrogVariant(new ClientAsset.ResourceTexture(textureId), SpawnPrioritySelectors.fallback(0)));
    }
}
