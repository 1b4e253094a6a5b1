package com.ixrolio.morefrogs.blocks;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * The placed form of super hot water. It behaves as any fluid block; its meetings with lava and
 * water come from LiquidBlockMixin.
 */
public class SuperHotWaterBlock extends LiquidBlock {
    public SuperHotWaterBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}
