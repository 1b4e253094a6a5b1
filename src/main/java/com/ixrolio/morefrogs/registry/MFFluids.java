/*
 * Registers the source and flowing forms of super hot water as two separate fluids.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.fluids.SuperHotWaterFluid;
import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;

public class MFFluids {
    public static final Supplier<Fluid> SUPER_HOT_WATER = Services.REGISTRY.registerFluid("super_hot_water",
            SuperHotWaterFluid.Source::new);

    public static final Supplier<Fluid> FLOWING_SUPER_HOT_WATER = Services.REGISTRY.registerFluid(
            "flowing_super_hot_water",
            SuperHotWaterFluid.Flowing::new);

    /**
     * Although it sits after the fields, calling it still runs both registrations, since class
     * initialization finishes first.
     */
    public static void init() {
    }
}
