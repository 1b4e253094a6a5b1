/*
 * Defines an End frog that builds its brain from the shared frog AI activities for its own entity
 * type and picks its variant from the biome. On the server the constructor gives it the purpur
 * variant, so it holds a registered variant before spawning. finalizeSpawn then replaces that with
 * the biome-based choice and initialises the frog's memories. Bred offspring are new End frogs
 * with fresh memories, and createEndAttributes supplies stats above the base frog's.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.entities.ai.MFFrogAi;
import com.ixrolio.morefrogs.mixin.FrogAccessor;
import com.ixrolio.morefrogs.mixin.FrogAiAccessor;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFTags;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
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

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class EndFrog extends Frog {

    /**
     * The lambda ignores its frog argument and looks up the END_FROG type only when a brain is
     * built, so that registry entry must exist by then.
     */
    private static final Brain.Provider<Frog> BRAIN_PROVIDER = Brain.provider(
            List.of(
                    SensorType.NEAREST_LIVING_ENTITIES,
                    SensorType.HURT_BY,
                    SensorType.FROG_ATTACKABLES,
                    SensorType.FROG_TEMPTATIONS,
                    SensorType.IS_IN_WATER
            ),
            frog -> MFFrogAi.getActivities(MFEntities.END_FROG.get())
    );

    public EndFrog(EntityType<? extends Animal> type, Level level) {
        super(type, level);

        // The variant is set only server-side, and the lookups throw if the frog variant registry
        // or the purpur key is missing.
        if (!level.isClientSide()) {
            var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);
            ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(MFVariants.PURPUR));
        }
    }

    @Override
    protected @NonNull Brain<Frog> makeBrain(Brain.@NonNull Packed packedBrain) {
        return BRAIN_PROVIDER.makeBrain(this, packedBrain);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(@NonNull ServerLevel level, @NonNull AgeableMob partner) {
        // The partner is ignored, so the offspring is an End frog whatever it is bred with. A null
        // from create is passed on unchanged.
        Frog frog = MFEntities.END_FROG.get().create(level, EntitySpawnReason.BREEDING);
        if (frog != null) {
            FrogAiAccessor.invokeInitMemories(frog, level.getRandom());
        }
        return frog;
    }

    public static AttributeSupplier.Builder createEndAttributes() {
        // Starts from the vanilla frog attributes and sets max health to 80 and attack damage to
        // 40.
        return Frog.createAttributes()
                .add(Attributes.MAX_HEALTH, 80.0)
                .add(Attributes.ATTACK_DAMAGE, 40.0);
    }

    @Override
    public @NonNull SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            @NonNull DifficultyInstance difficulty,
            @NonNull EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        Holder<Biome> biome = level.getBiome(this.blockPosition());
        ResourceKey<FrogVariant> correctVariant = MFVariants.PURPUR;

        // Biomes tagged for ender frogs get the ender variant, and every other biome keeps purpur.
        if (biome.is(MFTags.SPAWNS_ENDER_VARIANT_FROGS)) {
            correctVariant = MFVariants.ENDER;
        }

        var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);
        ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(correctVariant));
        FrogAiAccessor.invokeInitMemories(this, level.getRandom());

        return groupData;
    }
}
