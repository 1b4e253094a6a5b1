// Stand-in for Minecraft's TheEndPortalBlockEntity: the portal shows its top face.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndPortalBlockEntity extends BlockEntity {
    protected TheEndPortalBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public TheEndPortalBlockEntity(BlockPos pos, BlockState state) {
        this(BlockEntityType.END_PORTAL, pos, state);
    }

    /**
     * Top face only; Minecraft also renders the bottom face.
     */
    public boolean shouldRenderFace(Direction face) {
        return face == Direction.UP;
    }
}
