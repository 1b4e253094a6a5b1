// Stand-in for Minecraft's WalkNodeEvaluator: water and lava by fluid tag, air open, a block on solid ground walkable.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;

public class WalkNodeEvaluator extends NodeEvaluator {
    /**
     * Minecraft's evaluator also weighs block shapes, doors, fences, damaging blocks and mob size,
     * which this one ignores.
     */
    @Override
    public PathType getPathType(PathfindingContext context, int x, int y, int z) {
        BlockGetter level = context.level();
        BlockPos pos = new BlockPos(x, y, z);
        FluidState fluid = level.getFluidState(pos);
        if (fluid.is(FluidTags.WATER)) {
            return PathType.WATER;
        }
        if (fluid.is(FluidTags.LAVA)) {
            return PathType.LAVA;
        }
        if (!level.getBlockState(pos).isAir()) {
            return PathType.BLOCKED;
        }
        return level.getBlockState(pos.below()).canOcclude() ? PathType.WALKABLE : PathType.OPEN;
    }
}
