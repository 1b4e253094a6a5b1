/*
 * Loads the shared Fabric world and then calls each IRegistryHelper method on Services.REGISTRY
 * with the mod's items and block names. Each result is read back from the matching Fabric API
 * registry. Bare names such as "skybox" resolve to the mod's blocks, while "minecraft:" names
 * resolve to vanilla blocks. The tillable entry is also run against a fresh ServerLevel, and the
 * block set and wood types come back with a namespaced name. A second test shows that pairs naming
 * an unknown block add no entry for the known block.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.platform.Services;
import com.ixrolio.morefrogs.platform.services.IRegistryHelper;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFItems;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.registry.CompostableRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FlattenableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.fabricmc.fabric.api.registry.TillableBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** On Fabric, the start's registry helper registers with Fabric API's registries. */
class RegistryHelperFabricTest {

    @BeforeAll
    static void boot() {
        // Loading FabricWorld once for the class registers the mod's content and provides the
        // SERVER used for fuel lookups.
        FabricWorld.boot();
    }

    @Test
    void helperRegistersWithFabricApi() {
        IRegistryHelper helper = Services.REGISTRY;
        Block skybox = MFBlocks.SKYBOX_BLOCK.get();
        Block light = MFBlocks.LIGHT_AT_THE_END.get();
        // 1234 ticks for the skybox core; the value is read back below from fuel values built from
        // the server's registries.
        helper.registerFuel(MFItems.SKYBOX_CORE, 1234);
        helper.registerCompostable(MFItems.MULCH, 0.65f);
        // The bare name "skybox" resolves to MFBlocks.SKYBOX_BLOCK, which is the block the
        // oxidation assertion looks up.
        helper.registerOxidizablePair("skybox", "minecraft:glass");
        // Waxable runs from glass to the mod's light block, so getWaxed(GLASS) must return light.
        helper.registerWaxablePair("minecraft:glass", "light_at_the_end");
        helper.registerStrippablePair("light_at_the_end", "minecraft:obsidian");
        helper.registerFlammable("skybox", 5, 20);
        helper.registerFlattenable("light_at_the_end", "skybox");
        helper.registerTillable("skybox", "minecraft:obsidian");

        // Fuel values are rebuilt from the server's registry access, and one skybox core stack
        // must burn for exactly 1234.
        assertEquals(1234, FuelValueEvents.buildFuelValues(FabricWorld.SERVER.registryAccess()).burnDuration(new ItemStack(MFItems.SKYBOX_CORE.get())));
        assertEquals(0.65f, CompostableRegistry.INSTANCE.get(MFItems.MULCH.get()));
        // Checks three pairs at once: skybox oxidizes to glass, glass waxes to light, and light
        // strips to obsidian.
        assertEquals(List.of(Blocks.GLASS, light, Blocks.OBSIDIAN),
                List.of(OxidizableBlocksRegistry.getNextStage(skybox), OxidizableBlocksRegistry.getWaxed(Blocks.GLASS), StrippableBlockRegistry.get(light)));
        // The entry compares by value, with the two numbers in the order they were registered.
        assertEquals(new FlammableBlockRegistry.Entry(5, 20), FlammableBlockRegistry.getDefaultInstance().get(skybox));
        // The flattenable registry holds a block state, which here is the skybox's default state.
        assertEquals(skybox.defaultBlockState(), FlattenableBlockRegistry.get(light));

        // A hoe on the top of a skybox with air above tills it into obsidian.
        ServerLevel level = new ServerLevel(FabricWorld.SERVER);
        BlockPos pos = new BlockPos(0, 64, 0);
        // Flag 3 sends the block update and notifies clients, as vanilla does for ordinary
        // placement.
        level.setBlock(pos, skybox.defaultBlockState(), 3);
        // No player and an empty stack; the hit is on the upper face of pos, which the tilling
        // check requires.
        UseOnContext context = new UseOnContext(level, null, InteractionHand.MAIN_HAND, ItemStack.EMPTY, new BlockHitResult(Vec3.ZERO, Direction.UP, pos));
        TillableBlockRegistry.Entry tilling = TillableBlockRegistry.get(skybox);
        // The predicate must accept this context before the action is applied, as the hoe would
        // do.
        assertTrue(tilling.usagePredicate().test(context));
        // Applying the action replaces the skybox at pos.
        tilling.tillingAction().accept(context);
        assertEquals(Blocks.OBSIDIAN.defaultBlockState(), level.getBlockState(pos));

        // The set is given a bare name and comes back renamed, as the equality check below shows.
        BlockSetType set = helper.registerBlockSetType(new BlockSetType("frogwood"));
        WoodType wood = helper.registerWoodType(new WoodType("frogwood", set));
        // Both the wood type and its block set carry the "morefrogs:" prefix after registration.
        assertEquals(new WoodType("morefrogs:frogwood", new BlockSetType("morefrogs:frogwood")), wood);
        // The returned instances must be listed in the global values of both types.
        assertTrue(BlockSetType.values().toList().contains(set) && WoodType.values().toList().contains(wood));
    }

    @Test
    void unknownBlockNamesDoNothing() {
        IRegistryHelper helper = Services.REGISTRY;
        // Each of the five pair methods receives obsidian as the known block and a name that
        // resolves to nothing.
        for (BiConsumer<String, String> register : List.<BiConsumer<String, String>>of(helper::registerOxidizablePair,
                helper::registerWaxablePair, helper::registerStrippablePair, helper::registerFlattenable, helper::registerTillable)) {
            register.accept("minecraft:obsidian", "no_such_block");
        }
        // The flammable result is not read back; the call must only complete without error.
        helper.registerFlammable("no_such_block", 5, 20);
        // List.of rejects nulls, so Arrays.asList is used; all five lookups on obsidian must find
        // no entry.
        assertEquals(Arrays.asList(null, null, null, null, null), Arrays.asList(OxidizableBlocksRegistry.getNextStage(Blocks.OBSIDIAN),
                OxidizableBlocksRegistry.getWaxed(Blocks.OBSIDIAN), StrippableBlockRegistry.get(Blocks.OBSIDIAN),
                FlattenableBlockRegistry.get(Blocks.OBSIDIAN), TillableBlockRegistry.get(Blocks.OBSIDIAN)));
    }
}
