package com.ixrolio.morefrogs.blocks;

import com.ixrolio.morefrogs.blocks.entities.LightAtTheEndBlockEntity;
import com.ixrolio.morefrogs.registry.MFBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Block that creates a LightAtTheEndBlockEntity through EntityBlock. It adds no state properties of
 * its own.
 */
public class LightAtTheEndBlock extends Block implements EntityBlock {

    public LightAtTheEndBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.stateDefinition.any());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // MFBlockEntities.LIGHT_AT_THE_END has no value until its registration has run. A call
        // before that fails to find the type.
        return new LightAtTheEndBlockEntity(MFBlockEntities.LIGHT_AT_THE_END.get(), pos, state);
    }
}
