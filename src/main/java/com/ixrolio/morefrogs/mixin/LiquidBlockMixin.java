/*
 * Adds liquid mixing rules for super hot water by running before the liquid block's spread check.
 * Each neighbour in the flow direction list is examined in turn. The first neighbour that triggers
 * a rule replaces this block with a result block and makes the check return false; if no neighbour
 * triggers a rule, the vanilla check runs as usual. Result blocks come from config strings, parsed
 * by a helper that falls back to a fixed default whenever the string is not a registered block id.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.registry.MFFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LiquidBlock.class)
public abstract class LiquidBlockMixin {

    @Shadow
    @Final
    protected FlowingFluid fluid;

    /**
     * Resolves a block id string to that block's default state. A malformed id throws and is
     * swallowed, and an unregistered id skips the lookup; both cases return the fallback. For
     * example, "minecraft:basalt" gives basalt, while "not an id!" gives the fallback.
     */
    @Unique
    private BlockState morefrogs$getBlockFromConfig(String configValue, BlockState fallback) {
        try {
            Identifier id = Identifier.parse(configValue);
            if (BuiltInRegistries.BLOCK.containsKey(id)) {
                return BuiltInRegistries.BLOCK.get(id).orElseThrow().value().defaultBlockState();
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    @Inject(method = "shouldSpreadLiquid", at = @At("HEAD"), cancellable = true)
    private void morefrogs$fluidInteractions(Level level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Super hot water is excluded from normal water, so the two categories never overlap even
        // if the hot fluid carries the water tag.
        boolean isLava = this.fluid.is(FluidTags.LAVA);
        boolean isSuperHotWater = this.fluid == MFFluids.SUPER_HOT_WATER.get() || this.fluid == MFFluids.FLOWING_SUPER_HOT_WATER.get();
        boolean isNormalWater = this.fluid.is(FluidTags.WATER) && !isSuperHotWater;

        // Any other fluid leaves the vanilla spread check alone.
        if (!isLava && !isSuperHotWater && !isNormalWater) {
            return;
        }

        for (Direction direction : LiquidBlock.POSSIBLE_FLOW_DIRECTIONS) {
            // The neighbour is taken on the opposite side of each flow direction.
            BlockPos neighbourPos = pos.relative(direction.getOpposite());
            FluidState adjacentFluid = level.getFluidState(neighbourPos);

            boolean adjacentIsSuperHot = adjacentFluid.is(MFFluids.SUPER_HOT_WATER.get()) || adjacentFluid.is(MFFluids.FLOWING_SUPER_HOT_WATER.get());
            boolean adjacentIsNormalWater = adjacentFluid.is(FluidTags.WATER) && !adjacentIsSuperHot;

            // For each neighbour the rules are tried in this order, starting with lava that
            // touches super hot water.
            if (isLava && adjacentIsSuperHot) {
                BlockState convertToState;
                // A lava source becomes obsidian, and flowing lava becomes the configured block,
                // which is blackstone by default.
                if (level.getFluidState(pos).isSource()) {
                    convertToState = Blocks.OBSIDIAN.defaultBlockState();
                } else {
                    convertToState = morefrogs$getBlockFromConfig(MFConfig.lavaInteractionResult, Blocks.BLACKSTONE.defaultBlockState());
                }
                level.setBlockAndUpdate(pos, convertToState);
                level.levelEvent(1501, pos, 0);
                // Returning false once the block has already been replaced ends the spread check.
                cir.setReturnValue(false);
                return;
            }

            // The rule applies whichever side is hot, so hot water touching plain water and plain
            // water touching hot water both give the configured block, which is calcite by
            // default.
            if ((isSuperHotWater && adjacentIsNormalWater) || (isNormalWater && adjacentIsSuperHot)) {
                BlockState convertToState = morefrogs$getBlockFromConfig(MFConfig.waterInteractionResult, Blocks.CALCITE.defaultBlockState());
                level.setBlockAndUpdate(pos, convertToState);
                level.levelEvent(1501, pos, 0);
                cir.setReturnValue(false);
                return;
            }

            // Custom rules apply only when this block is super hot water, and only after the
            // built-in rules found nothing for this neighbour.
            if (isSuperHotWater) {
                // Each entry is "<fluid id>,<block id>"
                for (String customInteraction : MFConfig.customFluidInteractions) {
                    String[] parts = customInteraction.split(",");
                    // Entries that do not split into exactly two parts are skipped, and any
                    // exception from a bad id is ignored, so the loop moves on to the next entry.
                    if (parts.length == 2) {
                        try {
                            Identifier targetFluidId = Identifier.parse(parts[0].trim());
                            if (BuiltInRegistries.FLUID.containsKey(targetFluidId)) {
                                Fluid targetFluid = BuiltInRegistries.FLUID.getOptional(targetFluidId).orElseThrow();
                                // This compares the exact fluid, so an entry naming a source fluid
                                // does not match its flowing form.
                                if (adjacentFluid.is(targetFluid)) {
                                    // An unknown result block falls back to cobblestone.
                                    BlockState customResult = morefrogs$getBlockFromConfig(parts[1].trim(), Blocks.COBBLESTONE.defaultBlockState());
                                    level.setBlockAndUpdate(pos, customResult);
                                    level.levelEvent(1501, pos, 0);
                                    cir.setReturnValue(false);
                                    return;
                                }
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
    }
}
