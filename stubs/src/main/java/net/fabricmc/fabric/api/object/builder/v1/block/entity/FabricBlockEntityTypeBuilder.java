// Stand-in for Fabric API's FabricBlockEntityTypeBuilder: builds a BlockEntityType from a factory and its blocks.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
    private final Factory<T> factory;
    private final List<Block> blocks = new ArrayList<>();

    private FabricBlockEntityTypeBuilder(Factory<T> factory, Block[] blocks) {
        this.factory = factory;
        Collections.addAll(this.blocks, blocks);
    }

    /**
     * The blocks are fixed here: unlike Fabric API's builder, this stub has no addBlock or
     * addBlocks.
     */
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>(factory, blocks);
    }

    /** The type is not registered here; the caller registers it. */
    public BlockEntityType<T> build() {
        return new BlockEntityType<>(factory::create, blocks.toArray(new Block[0]));
    }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
