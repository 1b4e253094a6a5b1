/*
 * Changes frogspawn in two ways. When spawn hatches, the biome at its position may select a mod
 * tadpole type; if it does, the mixin spawns its own batch and cancels vanilla hatching, and
 * otherwise vanilla runs untouched. Separately, the placement check is widened so frogspawn may
 * sit on still super hot water.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.FrogspawnBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FrogspawnBlock.class)
public class FrogspawnBlockMixin {

    @Inject(method = "spawnTadpoles", at = @At("HEAD"), cancellable = true)
    private void onSpawnTadpoles(ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        Holder<Biome> biome = level.getBiome(pos);
        EntityType<? extends Tadpole> tadpoleType = EntityTypes.TADPOLE;
        // The checks run in order, so a biome carrying both a nether tag and an end tag hatches
        // nether tadpoles.
        if (biome.is(MFTags.SPAWNS_INFERNAL_VARIANT_FROGS) || biome.is(MFTags.SPAWNS_CRIMSON_VARIANT_FROGS) || biome.is(MFTags.SPAWNS_WARPED_VARIANT_FROGS) || biome.is(MFTags.SPAWNS_SPIRIT_VARIANT_FROGS)) {
            tadpoleType = MFEntities.NETHER_TADPOLE.get();
        } else if (biome.is(MFTags.SPAWNS_PURPUR_VARIANT_FROGS)|| biome.is(MFTags.SPAWNS_ENDER_VARIANT_FROGS)) {
            tadpoleType = MFEntities.END_TADPOLE.get();
        } else if (biome.is(MFTags.SPAWNS_SCULK_VARIANT_FROGS)|| biome.is(MFTags.SPAWNS_POISON_DART_VARIANT_FROGS)|| biome.is(MFTags.SPAWNS_WOOD_VARIANT_FROGS) || pos.getY() > 256) {
            tadpoleType = MFEntities.OVERWORLD_TADPOLE.get();
        }
        // If the type is still the vanilla tadpole, no tag matched, so the method returns without
        // cancelling and vanilla hatching proceeds.
        if (tadpoleType != EntityTypes.TADPOLE) {
            // The upper bound is exclusive, which gives 2 to 5 tadpoles.
            int tadpoleAmount = random.nextInt(2, 6);
            for (int i = 1; i <= tadpoleAmount; i++) {
                Tadpole tadpole = tadpoleType.create(level, EntitySpawnReason.BREEDING);
                if (tadpole != null) {
                    // Clamping keeps each tadpole between 0.2 and 0.8 inside the block; for
                    // example, a roll of 0.05 becomes 0.2 and a roll of 0.93 becomes 0.8.
                    double xPos = pos.getX() + Mth.clamp(random.nextDouble(), 0.2F, 1.0 - 0.2F);
                    double zPos = pos.getZ() + Mth.clamp(random.nextDouble(), 0.2F, 1.0 - 0.2F);
                    // Yaw is a random whole degree from 1 to 360, and pitch is level.
                    tadpole.snapTo(xPos, pos.getY() - 0.5, zPos, random.nextInt(1, 361), 0.0F);
                    tadpole.setPersistenceRequired();
                    level.addFreshEntity(tadpole);
                }
            }
            // Cancelling stops vanilla from hatching a second batch of plain tadpoles.
            ci.cancel();
        }
    }
    @Inject(method = "mayPlaceOn", at = @At("RETURN"), cancellable = true)
    private static void morefrogs$allowSuperHotWater(BlockGetter level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // This only overrides a refusal; a vanilla true passes through unchanged.
        if (!cir.getReturnValue()) {
            FluidState fluidState = level.getFluidState(pos);
            FluidState fluidAbove = level.getFluidState(pos.above());

            // Matches only the source fluid, not the flowing form, and requires that no fluid lies
            // directly above.
            if (fluidState.is(MFFluids.SUPER_HOT_WATER.get()) && fluidAbove.is(Fluids.EMPTY)) {
                cir.setReturnValue(true);
            }
        }
    }
}
