/*
 * Defines a Nether frog that uses the shared frog AI activities for its own entity type, picks a
 * Nether variant from the biome at spawn, and treats the mod's super hot water as if it were
 * water. The constructor sets the infernal variant on the server, finalizeSpawn swaps it for the
 * biome choice and initialises memories, and breeding yields new Nether frogs. The two fluid
 * overrides together let the frog swim in still and flowing super hot water. One handles body
 * contact and splashing, and the other handles the eye check against the water tag.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.entities.ai.MFFrogAi;
import com.ixrolio.morefrogs.mixin.FrogAccessor;
import com.ixrolio.morefrogs.mixin.FrogAiAccessor;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFTags;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class NetherFrog extends Frog {

    /**
     * The activity lambda ignores its frog argument and resolves the NETHER_FROG type lazily, when
     * a brain is made.
     */
    private static final Brain.Provider<Frog> BRAIN_PROVIDER = Brain.provider(
            List.of(
                    SensorType.NEAREST_LIVING_ENTITIES,
                    SensorType.HURT_BY,
                    SensorType.FROG_ATTACKABLES,
                    SensorType.FROG_TEMPTATIONS,
                    SensorType.IS_IN_WATER
            ),
            frog -> MFFrogAi.getActivities(MFEntities.NETHER_FROG.get())
    );

    public NetherFrog(EntityType<? extends Animal> type, Level level) {
        super(type, level);

        if (!level.isClientSide()) {
            var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);

            ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(MFVariants.INFERNAL));
        }
    }

    public static AttributeSupplier.Builder createNetherAttributes() {
        // Vanilla frog attributes with max health set to 20 and attack damage to 15.
        return Frog.createAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.ATTACK_DAMAGE, 15.0);
    }

    @Override
    protected @NonNull Brain<Frog> makeBrain(Brain.@NonNull Packed packedBrain) {
        return BRAIN_PROVIDER.makeBrain(this, packedBrain);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(@NonNull ServerLevel level, @NonNull AgeableMob partner) {
        // The offspring type does not depend on the partner, and a null from create is returned as
        // is.
        Frog frog = MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.BREEDING);
        if (frog != null) {
            FrogAiAccessor.invokeInitMemories(frog, level.getRandom());
        }
        return frog;
    }

    @Override
    public @NonNull SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            @NonNull DifficultyInstance difficulty,
            @NonNull EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        Holder<Biome> biome = level.getBiome(this.blockPosition());
        ResourceKey<FrogVariant> correctVariant = MFVariants.INFERNAL;

        // Crimson is tested first, so a biome carrying both the crimson and warped tags yields
        // crimson. Untagged biomes stay infernal.
        if (biome.is(MFTags.SPAWNS_CRIMSON_VARIANT_FROGS)) {
            correctVariant = MFVariants.CRIMSON;
        } else if (biome.is(MFTags.SPAWNS_WARPED_VARIANT_FROGS)) {
            correctVariant = MFVariants.WARPED;
        }

        var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);

        ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(correctVariant));

        FrogAiAccessor.invokeInitMemories(this, level.getRandom());

        return groupData;
    }

    @Override
    protected boolean updateFluidInteraction() {
        // Vanilla fluid handling runs first. Super hot water then forces the result to true even
        // if vanilla found no water. Vanilla clears wasTouchingWater outside water, so the value
        // from before its check tells whether the frog was already in the fluid.
        boolean wasInFluid = this.wasTouchingWater;
        boolean inWater = super.updateFluidInteraction();

        // Only the fluid in the block containing the frog's position is checked, not its whole
        // bounding box.
        FluidState fluidState = this.level().getFluidState(this.blockPosition());

        // Super hot water counts as water for swimming and splashing
        if (fluidState.is(MFFluids.SUPER_HOT_WATER.get()) || fluidState.is(MFFluids.FLOWING_SUPER_HOT_WATER.get())) {
            // The fall reset and splash happen only on the tick the frog enters the fluid, not on
            // every tick it stays in.
            if (!wasInFluid) {
                this.resetFallDistance();
                // There is no splash on the entity's first tick, so a frog spawned inside the
                // fluid does not splash.
                if (!this.firstTick) {
                    this.doWaterSplashEffect();
                }
            }
            // Setting the flag makes the next call see the frog as already in fluid, which
            // suppresses repeat splashes.
            this.wasTouchingWater = true;
            inWater = true;
        }

        return inWater;
    }

    @Override
    public boolean isEyeInFluid(TagKey<Fluid> type) {
        // Only the water tag is redirected, and lava or any other tag query goes straight to
        // vanilla.
        if (type.equals(FluidTags.WATER)) {
            // Samples the block at eye height rather than the block at the frog's feet.
            FluidState fluid = this.level().getFluidState(BlockPos.containing(this.getX(), this.getEyeY(), this.getZ()));
            if (fluid.is(MFFluids.SUPER_HOT_WATER.get()) || fluid.is(MFFluids.FLOWING_SUPER_HOT_WATER.get())) {
                return true;
            }
        }
        return super.isEyeInFluid(type);
    }
}
