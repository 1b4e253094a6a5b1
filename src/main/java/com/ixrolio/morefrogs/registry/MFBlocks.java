/*
 * Registers the mod's blocks in field order. The first two go through the local registerBlock,
 * which also registers a matching BlockItem and queues it for the main creative tab. The super hot
 * water block calls the helper directly, so it gets no item and no tab entry. Its factory runs
 * right away and reads MFFluids, which loads that class and registers both fluids before the block
 * is built.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.blocks.LightAtTheEndBlock;
import com.ixrolio.morefrogs.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.blocks.SuperHotWaterBlock;
import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class MFBlocks {

    /**
     * Calling this loads the class, which runs the static registrations below.
     */
    public static void init() {
    }

    /**
     * Copies glass properties, then sets hardness 10, blast resistance 1200 and a constant light
     * level of 15.
     */
    public static final Supplier<Block> LIGHT_AT_THE_END = registerBlock("light_at_the_end",
            identifier -> new LightAtTheEndBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)
                    .setId(ResourceKey.create(Registries.BLOCK, identifier))
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
                    .strength(10.0F, 1200.0F)
                    .lightLevel(brightness -> 15)
                    .sound(SoundType.GLASS)));

    /**
     * Emissive rendering is on for every state, while the light level depends on the block state
     * through SkyboxBlock.
     */
    public static final Supplier<Block> SKYBOX_BLOCK = registerBlock("skybox", identifier -> new SkyboxBlock(
            BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, identifier))
                    .mapColor(MapColor.COLOR_BLACK)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .strength(10.0F, 1200.0F)
                    .sound(SoundType.WOOL)
                    .pushReaction(PushReaction.IGNORE)
                    .emissiveRendering((blockState, blockGetter, blockPos) -> true)
                    .lightLevel(SkyboxBlock.lightLevelFromLitBlockState(15))));

    public static final Supplier<Block> SUPER_HOT_WATER_BLOCK = Services.REGISTRY.registerBlock(
            "super_hot_water",
            identifier -> new SuperHotWaterBlock((FlowingFluid) MFFluids.SUPER_HOT_WATER.get(),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER)
                            .setId(ResourceKey.create(Registries.BLOCK, identifier))
                            .noLootTable()));

    /**
     * Registers a block and its corresponding BlockItem, and adds the item to the
     * main creative tab.
     */
    public static <T extends Block> Supplier<T> registerBlock(String name,
            Function<Identifier, T> blockFactory) {
        // The block is registered first because the item factory below calls toReturn.get() and
        // needs that block.
        Supplier<T> toReturn = Services.REGISTRY.registerBlock(name, blockFactory);

        Supplier<Item> blockItem = Services.REGISTRY.registerItem(name,
                identifier -> new BlockItem(toReturn.get(),
                        new Item.Properties().setId(ResourceKey.create(Registries.ITEM, identifier))));

        // Touching TAB_ITEMS also initializes MFCreativeTabs on first use; list order becomes the
        // order the items appear in the tab.
        MFCreativeTabs.TAB_ITEMS.add(blockItem);

        return toReturn;
    }
}
