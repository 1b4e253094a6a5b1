/*
 * Starts the mod on Fabric. It installs the Fabric registry helper and loads the registry classes
 * one after another. Then it adds spawns, loot, fuel times, the frog_variant loot condition type
 * and default attributes for the six entities. Last, it reads the user config file and copies its
 * four settings into the static MFConfig fields, which the rest of the mod reads.
 */
package com.ixrolio.morefrogs.fabric;

import com.ixrolio.morefrogs.MFConstants;
import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.entities.EndFrog;
import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.fabric.config.MFFabricConfig;
import com.ixrolio.morefrogs.fabric.loot.FrogVariantCondition;
import com.ixrolio.morefrogs.fabric.loot.MFLootInjector;
import com.ixrolio.morefrogs.fabric.worldgen.MoreFrogsSpawns;
import com.ixrolio.morefrogs.platform.FabricRegistryHelper;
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

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.Tadpole;

/**
 * The Fabric "main" entrypoint. Everything registers at once, so Services.REGISTRY is set before
 * any MF* class loads.
 */
public class MoreFrogsFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Every init() below depends on this assignment already being in place.
        Services.REGISTRY = new FabricRegistryHelper();

        // MFItems.init, for one, is empty, so calling it only makes its static registrations run.
        // The order of these calls is therefore the order in which the classes register.
        MFSounds.init();
        MFFluids.init();
        MFBlocks.init();
        MFItems.init();
        MFEntities.init();
        MFBlockEntities.init();
        MFCreativeTabs.init();
        MFTags.init();
        MFVariants.init();

        MoreFrogsSpawns.init();
        MFLootInjector.injectLoot();
        // Each map entry becomes one fuel registration, with the item wrapped in the supplier
        // registerFuel takes. On NeoForge, BlocksTest expects 800 ticks for mulch and 32000 for
        // the skybox core.
        MFConstants.FUEL_BURN_TIMES.forEach((item, ticks) -> Services.REGISTRY.registerFuel(() -> item, ticks));
        // The condition type the shipped frog loot tables name.
        Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, Identifier.fromNamespaceAndPath("morefrogs", "frog_variant"), FrogVariantCondition.CODEC);

        // The same attribute sets MoreFrogsAttributes gives on NeoForge.
        FabricDefaultAttributeRegistry.register(MFEntities.NETHER_FROG.get(), NetherFrog.createNetherAttributes());
        FabricDefaultAttributeRegistry.register(MFEntities.END_FROG.get(), EndFrog.createEndAttributes());
        // The overworld frog and all three tadpoles reuse vanilla attribute sets unchanged; only
        // the nether and end frogs get sets of their own.
        FabricDefaultAttributeRegistry.register(MFEntities.OVERWORLD_FROG.get(), Frog.createAttributes());
        FabricDefaultAttributeRegistry.register(MFEntities.NETHER_TADPOLE.get(), Tadpole.createAttributes());
        FabricDefaultAttributeRegistry.register(MFEntities.END_TADPOLE.get(), Tadpole.createAttributes());
        FabricDefaultAttributeRegistry.register(MFEntities.OVERWORLD_TADPOLE.get(), Tadpole.createAttributes());

        // The config file's values replace MFConfig's defaults, which the rest of the mod reads.
        AutoConfig.register(MFFabricConfig.class, GsonConfigSerializer::new);
        // The copy into MFConfig happens once, at start; this method carries no later change made
        // through the holder into MFConfig.
        MFFabricConfig config = AutoConfig.getConfigHolder(MFFabricConfig.class).getConfig();
        MFConfig.lavaInteractionResult = config.lavaInteractionResult;
        MFConfig.waterInteractionResult = config.waterInteractionResult;
        // The lists are assigned as the config's own objects, not copied, so MFConfig and the
        // loaded config share the same list instances.
        MFConfig.customFluidInteractions = config.customFluidInteractions;
        MFConfig.frogDrops = config.frogDrops;
    }
}
