package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixrolio.morefrogs.registry.MFFluids;

import net.neoforged.neoforge.fluids.FluidType;

import org.junit.jupiter.api.Test;

/** On Fabric, NeoForgeFluidMixin is not applied, so the fluid keeps water's type. */
class SuperHotWaterFabricTest {

    @Test
    void fluidTypeMixinIsNotAppliedOnFabric() {
        FabricWorld.boot();
        assertSame(FluidType.WATER, MFFluids.SUPER_HOT_WATER.get().getFluidType());
        assertSame(FluidType.WATER, MFFluids.FLOWING_SUPER_HOT_WATER.get().getFluidType());
    }
}
