// Stand-in for Minecraft's FrogspawnBlock: lies on still water and hatches 2 to 5 tadpoles.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class FrogspawnBlock extends Block {
    public FrogspawnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return mayPlaceOn(level, pos.below());
    }

    private static boolean mayPlaceOn(BlockGetter level, BlockPos pos) {
        return level.getFluidState(pos).getType() == Fluids.WATER && level.getFluidState(pos.above()).getType() == Fluids.EMPTY;
    }

    /** The scheduled tick hatches the spawn, or breaks it when it can no longer lie here. */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The block is simply replaced with air here; Minecraft breaks it with its break effects
        // and plays a hatch sound when it hatches.
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        if (canSurvive(state, level, pos)) {
            spawnTadpoles(level, pos, random);
        }
    }

    private void spawnTadpoles(ServerLevel level, BlockPos pos, RandomSource random) {
        int amount = random.nextIntBetweenInclusive(2, 5);
        for (int i = 1; i <= amount; i++) {
            Tadpole tadpole = EntityTypes.TADPOLE.create(level, EntitySpawnReason.BREEDING);
            if (tadpole != null) {
                double x = pos.getX() + Mth.clamp(random.nextDouble(), 0.2, 0.8);
                double z = pos.getZ() + Mth.clamp(random.nextDouble(), 0.2, 0.8);
                tadpole.snapTo(x, pos.getY() - 0.5, z, random.nextInt(1, 361), 0.0F);
                tadpole.setPersistenceRequired();
                level.addFreshEntity(tadpole);
            }
        }
    }
}
