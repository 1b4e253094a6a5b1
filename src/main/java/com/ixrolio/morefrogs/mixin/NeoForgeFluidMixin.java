/*
 * Adds a public `getFluidType` method to both super hot water fluid classes, so the source and
 * flowing forms report the same NeoForge fluid type held by the registry helper.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.fluids.SuperHotWaterFluid;
import com.ixrolio.morefrogs.platform.NeoForgeRegistryHelper;

import net.neoforged.neoforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin({SuperHotWaterFluid.Source.class, SuperHotWaterFluid.Flowing.class})
public class NeoForgeFluidMixin {

    @Unique
    @SuppressWarnings("unused") // used by NeoForge loader
    public FluidType getFluidType() {
        return NeoForgeRegistryHelper.SUPER_HOT_WATER_TYPE.get();
    }

}
