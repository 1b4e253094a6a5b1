/*
 * Block entity placed by LightAtTheEndBlock that keeps TheEndPortalBlockEntity's behaviour and
 * changes only which faces are drawn, judged from the neighbouring blocks.
 */
package com.ixrolio.morefrogs.blocks.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TheEndPortalBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LightAtTheEndBlockEntity extends TheEndPortalBlockEntity {

    /**
     * LightAtTheEndBlock calls this with MFBlockEntities.LIGHT_AT_THE_END, so the entity carries
     * its own registered type rather than the parent's.
     */
    public LightAtTheEndBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * Leaves the choice of type to the parent's two-argument constructor.
     */
    public LightAtTheEndBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    /**
     * Dereferences this.level, so it needs the entity to be in a level; with level null the call
     * throws.
     */
    @Override
    public boolean shouldRenderFace(Direction direction) {
        // Each face's answer comes from Block.shouldRenderFace, using this block's state and the
        // neighbour's state in that direction.
        return Block.shouldRenderFace(this.getBlockState(), this.level.getBlockState(this.getBlockPos().relative(direction)), direction);
    }
}
