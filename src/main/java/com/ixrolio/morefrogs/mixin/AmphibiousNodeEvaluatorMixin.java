/*
 * Lets the amphibious pathfinder treat the mod's super hot water as ordinary water, but only for
 * nether frogs. The injection runs after vanilla has computed the path type and overwrites that
 * result when the queried block holds either form of super hot water. Every other mob, and every
 * other block, keeps the vanilla answer.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.registry.MFFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.AmphibiousNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AmphibiousNodeEvaluator.class)
public abstract class AmphibiousNodeEvaluatorMixin extends WalkNodeEvaluator {

    @Inject(method = "getPathType(Lnet/minecraft/world/level/pathfinder/PathfindingContext;III)Lnet/minecraft/world/level/pathfinder/PathType;", at = @At("RETURN"), cancellable = true)
    private void morefrogs$superHotWaterPathType(PathfindingContext context, int x, int y, int z, CallbackInfoReturnable<PathType> cir) {
        if (this.mob instanceof NetherFrog) {
            BlockPos pos = new BlockPos(x, y, z);
            FluidState fluid = context.level().getFluidState(pos);

            if (fluid.is(MFFluids.SUPER_HOT_WATER.get()) || fluid.is(MFFluids.FLOWING_SUPER_HOT_WATER.get())) {
                // Reporting WATER lets the nether frog plan swimming routes through this fluid.
                cir.setReturnValue(PathType.WATER);
            }
        }
    }
}
