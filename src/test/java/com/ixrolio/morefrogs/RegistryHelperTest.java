/*
 * Loads the shared NeoForge world and calls the registry helper on Services.REGISTRY. Flammability
 * is read back through the fire block's ignite and burn odds. Flattenable and tillable pairs are
 * checked by asking a block's default state what a shovel or hoe would turn it into, through used.
 * The second test registers several flattenables for the same block, then places glass above POS
 * to show that both tools stop changing blocks.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.platform.Services;
import com.ixrolio.morefrogs.platform.services.IRegistryHelper;
import com.ixrolio.morefrogs.registry.MFBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** On NeoForge, the start's registry helper feeds the fire block and answers the tool-modification event. */
class RegistryHelperTest {
    /**
     * Both tests aim at this position; the second one puts glass directly above it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() {
        NeoForgeWorld.boot();
    }

    /** A shovel or hoe used on the top of the block at POS, as the game asks the block for its new state. */
    private static BlockState used(ServerLevel level, Block block, ItemAbility ability) {
        // The block is never placed at POS; only the state passed in is asked, while the level
        // supplies the block above POS for the air check.
        UseOnContext context = new UseOnContext(level, null, InteractionHand.MAIN_HAND, ItemStack.EMPTY, new BlockHitResult(Vec3.ZERO, Direction.UP, POS));
        // The false flag makes this a real use rather than a simulation; a null result means the
        // tool leaves the block as it is.
        return block.defaultBlockState().getToolModifiedState(context, ability, false);
    }

    @Test
    void flammabilityReachesFireBlockAndTypesAreBuilt() {
        IRegistryHelper helper = Services.REGISTRY;
        helper.registerFlammable("skybox", 5, 20);
        helper.registerFlammable("minecraft:glass", 30, 60);
        // A name that resolves to no block is ignored without an exception.
        helper.registerFlammable("no_such_block", 1, 1);
        FireBlock fire = (FireBlock) Blocks.FIRE;
        BlockState skybox = MFBlocks.SKYBOX_BLOCK.get().defaultBlockState();
        BlockState glass = Blocks.GLASS.defaultBlockState();
        // Ignite and burn odds for skybox, then for glass, in the order they were registered.
        assertEquals(List.of(5, 20, 30, 60), List.of(fire.getIgniteOdds(skybox), fire.getBurnOdds(skybox), fire.getIgniteOdds(glass), fire.getBurnOdds(glass)));

        // As on Fabric, the new set and wood type must appear in the global values.
        BlockSetType set = helper.registerBlockSetType(new BlockSetType("frogwood"));
        WoodType wood = helper.registerWoodType(new WoodType("frogwood", set));
        assertTrue(BlockSetType.values().toList().contains(set) && WoodType.values().toList().contains(wood));
    }

    /** A later flattenable replaces the earlier one, one with an unknown target is ignored; other blocks are left alone. */
    @Test
    void shovelAndHoeChangeRegisteredBlocksOnlyUnderAir() {
        IRegistryHelper helper = Services.REGISTRY;
        // Three flattenables for skybox: the namespaced second one replaces the first, and the
        // third is ignored because its target is unknown, which leaves obsidian.
        helper.registerFlattenable("skybox", "minecraft:glass");
        helper.registerFlattenable("morefrogs:skybox", "minecraft:obsidian");
        helper.registerFlattenable("skybox", "no_such_block");
        helper.registerTillable("light_at_the_end", "minecraft:obsidian");
        Block skybox = MFBlocks.SKYBOX_BLOCK.get();
        Block light = MFBlocks.LIGHT_AT_THE_END.get();
        // A plains level, where the block above POS is air until glass is placed there below.
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");

        assertEquals(Blocks.OBSIDIAN.defaultBlockState(), used(level, skybox, ItemAbilities.SHOVEL_FLATTEN));
        assertEquals(Blocks.OBSIDIAN.defaultBlockState(), used(level, light, ItemAbilities.HOE_TILL));
        // Glass has no flattenable entry, and light was registered only for tilling, so both uses
        // return null.
        assertNull(used(level, Blocks.GLASS, ItemAbilities.SHOVEL_FLATTEN));
        assertNull(used(level, light, ItemAbilities.SHOVEL_FLATTEN));

        // Once a solid block is above POS, neither tool changes either registered block.
        level.setBlock(POS.above(), Blocks.GLASS.defaultBlockState(), 3);
        assertNull(used(level, skybox, ItemAbilities.SHOVEL_FLATTEN));
        assertNull(used(level, light, ItemAbilities.HOE_TILL));
    }
}
