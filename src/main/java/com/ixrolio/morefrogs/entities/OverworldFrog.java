/*
 * Defines an Overworld frog that uses the shared frog AI activities for its own entity type,
 * chooses a variant from height and biome at spawn, and gives two variants special behaviour. Dusk
 * and dawn frogs take no fall damage and fall at half speed. Poison dart frogs poison players who
 * strike them with an empty main hand. The constructor sets a server-side default of wood, and
 * finalizeSpawn replaces it and initialises memories.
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class OverworldFrog extends Frog {

    /**
     * The lambda ignores its frog argument and fetches the OVERWORLD_FROG type only when the brain
     * is built.
     */
    private static final Brain.Provider<Frog> BRAIN_PROVIDER = Brain.provider(
            List.of(
                    SensorType.NEAREST_LIVING_ENTITIES,
                    SensorType.HURT_BY,
                    SensorType.FROG_ATTACKABLES,
                    SensorType.FROG_TEMPTATIONS,
                    SensorType.IS_IN_WATER
            ),
            frog -> MFFrogAi.getActivities(MFEntities.OVERWORLD_FROG.get())
    );

    public OverworldFrog(EntityType<? extends Animal> type, Level level) {
        super(type, level);

        if (!level.isClientSide()) {
            var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);

            ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(MFVariants.WOOD));
        }
    }

    @Override
    protected @NonNull Brain<Frog> makeBrain(Brain.@NonNull Packed packedBrain) {
        return BRAIN_PROVIDER.makeBrain(this, packedBrain);
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(@NonNull ServerLevel level, @NonNull AgeableMob partner) {
        // The partner is not consulted, so each bred offspring is an Overworld frog with fresh
        // memories, or null if create fails.
        Frog frog = MFEntities.OVERWORLD_FROG.get().create(level, EntitySpawnReason.BREEDING);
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
        ResourceKey<FrogVariant> correctVariant = MFVariants.WOOD;

        // Height is tested before biome tags, so at Y 257 a frog is dusk and dawn even in a
        // sculk-tagged biome, while at Y 256 the biome decides. Sculk beats poison dart when both
        // tags match, and the rest stay wood.
        if (this.blockPosition().getY() > 256) {
            correctVariant = MFVariants.DUSK_AND_DAWN;
        } else if (biome.is(MFTags.SPAWNS_SCULK_VARIANT_FROGS)) {
            correctVariant = MFVariants.SCULK;
        } else if (biome.is(MFTags.SPAWNS_POISON_DART_VARIANT_FROGS)) {
            correctVariant = MFVariants.POISON_DART;
        }

        var lookup = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT);

        ((FrogAccessor) this).invokeSetVariant(lookup.getOrThrow(correctVariant));

        FrogAiAccessor.invokeInitMemories(this, level.getRandom());

        return groupData;
    }

    @Override
    public boolean hurtServer(@NonNull ServerLevel level, @NonNull DamageSource source, float amount) {
        // Returning false skips fall damage entirely for dusk and dawn frogs, without calling the
        // superclass.
        if (this.getVariant().is(MFVariants.DUSK_AND_DAWN) && source.is(DamageTypes.FALL)) {
            return false;
        }

        // Poison dart frogs poison players who hit them bare-handed
        if (this.getVariant().is(MFVariants.POISON_DART) && !source.isCreativePlayer() && source.is(DamageTypes.PLAYER_ATTACK) && !source.is(DamageTypes.MOB_PROJECTILE) && source.getEntity() instanceof ServerPlayer player) {
            ItemStack itemStack = player.getItemInHand(InteractionHand.MAIN_HAND);
            // Anything held in the main hand, even a weapon, prevents the poison.
            if (itemStack.is(Items.AIR)) {
                // Poison lasts 400 ticks, which is 20 seconds at 20 ticks per second, at amplifier
                // 2, which is Poison III, with the ambient, visible and icon flags set.
                player.addEffect(new MobEffectInstance(
                        MobEffects.POISON,
                        400,
                        2,
                        true,
                        true,
                        true
                ));
            }
        }

        // The frog still takes the hit after poisoning the player.
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void travel(@NonNull Vec3 input) {
        super.travel(input);

        // Dusk and dawn frogs fall slowly
        if (this.isEffectiveAi() && this.getVariant().is(MFVariants.DUSK_AND_DAWN) && this.getDeltaMovement().y < 0.0) {
            this.setDeltaMovement(this.getDeltaMovement().x, this.getDeltaMovement().y * 0.5, this.getDeltaMovement().z);
        }
    }
}
