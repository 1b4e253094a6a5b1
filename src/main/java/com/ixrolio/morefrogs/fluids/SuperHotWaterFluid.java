/*
 * Defines super hot water as a subclass of vanilla water, so it keeps water's flow behaviour but
 * uses the mod's own block, bucket and registered fluid pair. The abstract base supplies the
 * lookups that both forms share. Source and Flowing differ only in how they report amount and
 * whether they are a source. isSame treats the two registered fluids as one liquid, so flow and
 * merging logic see them as the same fluid.
 */
package com.ixrolio.morefrogs.fluids;

import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.WaterFluid;

import org.jspecify.annotations.NonNull;

public abstract class SuperHotWaterFluid extends WaterFluid {
    @Override
    public @NonNull BlockState createLegacyBlock(@NonNull FluidState state) {
        // Places the mod's liquid block and carries over the inherited level mapping, so a flowing
        // state keeps its depth when it becomes a block state.
        return MFBlocks.SUPER_HOT_WATER_BLOCK.get().defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
    }

    public static class Flowing extends SuperHotWaterFluid {

        @Override
        protected void createFluidStateDefinition(StateDefinition.@NonNull Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            // Flowing states need the LEVEL property on top of the inherited ones because
            // getAmount reads it, while the source never adds it and reports a fixed amount
            // instead.
            builder.add(LEVEL);
        }

        @Override
        public int getAmount(FluidState fluidState) {
            return fluidState.getValue(LEVEL);
        }

        @Override
        public boolean isSource(@NonNull FluidState fluidState) {
            return false;
        }
    }

    public static class Source extends SuperHotWaterFluid {

        @Override
        public int getAmount(@NonNull FluidState fluidState) {
            // A source is always full, at the maximum amount of 8.
            return 8;
        }

        @Override
        public boolean isSource(@NonNull FluidState fluidState) {
            return true;
        }
    }

    @Override
    public @NonNull Item getBucket() {
        return MFItems.SUPER_HOT_WATER_BUCKET.get();

    }
    @Override
    public @NonNull Fluid getSource() {
        return MFFluids.SUPER_HOT_WATER.get();
    }

    @Override
    public @NonNull Fluid getFlowing() {
        return MFFluids.FLOWING_SUPER_HOT_WATER.get();
    }

    @Override
    public boolean isSame(@NonNull Fluid other) {
        // Both registered forms count as the same fluid, so source and flowing super hot water
        // merge with each other but not with plain water.
        return other == MFFluids.SUPER_HOT_WATER.get() || other == MFFluids.FLOWING_SUPER_HOT_WATER.get();
    }
}
