/*
 * Starts the mod on NeoForge from the mod constructor. It installs the NeoForge registry helper
 * and loads the same registry classes in the same order as the Fabric start. It then lets the
 * registry helper and the loot modifiers attach to the mod event bus. It also registers the common
 * config, listens for its load or reload, and hooks data generation, which writes loot tables,
 * entity type tags and frog variants.
 */
package com.ixrolio.morefrogs.neoforge;

import com.ixrolio.morefrogs.neoforge.config.MFNeoForgeConfig;
import com.ixrolio.morefrogs.neoforge.datagen.MoreFrogsEntityLootProvider;
import com.ixrolio.morefrogs.neoforge.datagen.MoreFrogsEntityTypeTagsProvider;
import com.ixrolio.morefrogs.neoforge.loot.MoreFrogsLootModifiers;
import com.ixrolio.morefrogs.platform.NeoForgeRegistryHelper;
import com.ixrolio.morefrogs.platform.Services;
import com.ixrolio.morefrogs.registry.MFBlockEntities;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFCreativeTabs;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFItems;
import com.ixrolio.morefrogs.registry.MFSounds;
import com.ixrolio.morefrogs.registry.MFTags;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.List;
import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The NeoForge start. Services.REGISTRY is set before any MF* class loads, since their static
 * fields register through it.
 */
@Mod("morefrogs")
public class MoreFrogsNeoForge {

    public MoreFrogsNeoForge(IEventBus modBus, ModContainer container) {
        Services.REGISTRY = new NeoForgeRegistryHelper();

        MFSounds.init();
        MFFluids.init();
        MFBlocks.init();
        MFItems.init();
        MFEntities.init();
        MFBlockEntities.init();
        MFCreativeTabs.init();
        MFTags.init();
        MFVariants.init();

        // This runs after every init() call, so the helper is attached to the bus only once all
        // registry classes have loaded.
        NeoForgeRegistryHelper.register(modBus);
        MoreFrogsLootModifiers.register(modBus);

        container.registerConfig(ModConfig.Type.COMMON, MFNeoForgeConfig.SPEC);
        // Both listeners go on the mod bus, not on the game event bus.
        modBus.addListener(MFNeoForgeConfig::onLoadOrReload);
        modBus.addListener(MoreFrogsNeoForge::gatherData);
    }

    /** Loot tables for the mod's entities, its entity type tags and its frog variants. */
    private static void gatherData(GatherDataEvent.Client event) {
        // There is one LootTableProvider with an empty set of required tables and a single entity
        // sub-provider. DataGenerationTest compares its output with the checked-in generated
        // resources.
        event.createProvider((output, lookup) -> new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(MoreFrogsEntityLootProvider::new, LootContextParamSets.ENTITY)), lookup));
        event.createProvider(MoreFrogsEntityTypeTagsProvider::new);
        // Frog variants are written as datapack registry entries built by MFVariants.bootstrap.
        // DataGenerationTest expects nine biome-bound variants plus a dusk_and_dawn entry at
        // priority 0.
        event.createDatapackRegistryObjects(new RegistrySetBuilder().add(Registries.FROG_VARIANT, MFVariants::bootstrap));
    }
}
