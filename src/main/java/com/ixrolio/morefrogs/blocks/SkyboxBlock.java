package com.ixrolio.morefrogs.blocks;

import com.ixrolio.morefrogs.blocks.entities.SkyboxBlockEntity;
import com.ixrolio.morefrogs.registry.MFBlockEntities;
import com.ixrolio.morefrogs.registry.MFSounds;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

public class SkyboxBlock extends BaseEntityBlock {

    /**
     * Keep this declared above any static field that builds a SkyboxBlock. Static fields initialize
     * in order, and the constructor and createBlockStateDefinition both read LIT while that block
     * is being built.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public SkyboxBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // New states default to LIT true.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, true));
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SkyboxBlockEntity(pos, state);
    }

    /**
     * Maps true to litLevel and false to 1, so an unlit block never drops to 0. With the
     * registered 15 this gives 15 or 1. The check reads BlockStateProperties.LIT, not this class's
     * LIT.
     */
    public static ToIntFunction<BlockState> lightLevelFromLitBlockState(int litLevel) {
        return (state) -> state.getValue(BlockStateProperties.LIT) ? litLevel : 1;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack itemStack = player.getItemInHand(hand);
        if (itemStack.is(Items.AIR) && !world.isClientSide()) {
            light(state, world, pos);
        }

        // Returns PASS only when the held item is a BlockItem whose placement context
        // reports canPlace true. In every other case it returns SUCCESS, including after a
        // toggle.
        return itemStack.getItem() instanceof BlockItem && (new BlockPlaceContext(player, hand, itemStack, hit)).canPlace() ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }
    
    /**
     * Flips LIT and plays the sound for the new value. Flag 3 also notifies neighbours, unlike the
     * flag 2 writes in neighborChanged.
     */
    private static void light(BlockState state, Level world, BlockPos pos) {
        if (!state.getValue(LIT)) {
            world.setBlock(pos, state.setValue(LIT, true), 3);
            playSound(world, pos, MFSounds.SKYBOX_LIT.get());
        } else {
            world.setBlock(pos, state.setValue(LIT, false), 3);
            playSound(world, pos, MFSounds.SKYBOX_UNLIT.get());
        }
    }

    public static void playSound(Level world, BlockPos pos, SoundEvent sound) {
        // With a null player the sound plays for everyone nearby, at volume and pitch 1.0.
        world.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /**
     * Every neighbour update sets LIT again: false while hasNeighborSignal is true, true otherwise. A
     * manual toggle therefore lasts only until the next update. A sound plays only when the value
     * changes, and both branches schedule a tick 4 ticks ahead.
     */
    protected void neighborChanged(BlockState state, Level world, BlockPos pos, Block sourceBlock, Orientation orientation, boolean notify) {
        if (!world.isClientSide()) {
            boolean isLit = state.getValue(LIT);
            if (world.hasNeighborSignal(pos)) {
                world.scheduleTick(pos, this, 4);
                if (isLit) {
                    playSound(world, pos, MFSounds.SKYBOX_UNLIT.get());
                }

                world.setBlock(pos, state.setValue(LIT, false), 2);
            } else if (!world.hasNeighborSignal(pos)) {
                world.scheduleTick(pos, this, 4);
                if (!isLit) {
                    playSound(world, pos, MFSounds.SKYBOX_LIT.get());
                }

                world.setBlock(pos, state.setValue(LIT, true), 2);
            }
        }

    }
    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Overrides the render type inherited from BaseEntityBlock.
        return RenderShape.MODEL;
    }
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper returns a ticker only when the requested type is SKYBOX_BLOCK_ENTITY. There
        // is no side check, so it ticks on both client and server.
        return createTickerHelper(type, MFBlockEntities.SKYBOX_BLOCK_ENTITY.get(), (tickWorld, tickPos, tickState, blockEntity) -> {
            SkyboxBlockEntity.tick(tickWorld, tickPos, tickState, blockEntity);
        });
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be added here, or reading or setting it on a state fails.
        builder.add(LIT);
        super.createBlockStateDefinition(builder);
    }
}
