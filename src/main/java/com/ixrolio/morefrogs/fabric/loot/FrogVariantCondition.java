/*
 * A loot condition that passes only when the entity credited with a kill is a frog of one given
 * variant. The attacking-entity parameter is checked first. If that is not a frog, the entity that
 * caused the damage source is tried. The condition fails when neither one is a frog.
 */
package com.ixrolio.morefrogs.fabric.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jspecify.annotations.NonNull;

public record FrogVariantCondition(ResourceKey<FrogVariant> variant) implements LootItemCondition {
    /**
     * Stores the variant as a frog-variant registry key under the single field "variant", so a
     * data-defined condition reads and writes only that field.
     */
    public static final MapCodec<FrogVariantCondition> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    ResourceKey.codec(Registries.FROG_VARIANT).fieldOf("variant").forGetter(FrogVariantCondition::variant)
            ).apply(instance, FrogVariantCondition::new));

    /**
     * Returns a builder that makes a new condition holding the same key on each build call.
     */
    public static LootItemCondition.Builder frogVariant(ResourceKey<FrogVariant> variant) {
        return () -> new FrogVariantCondition(variant);
    }

    @Override
    public boolean test(LootContext lootContext) {
        Entity killer = lootContext.getOptionalParameter(LootContextParams.ATTACKING_ENTITY);
        if (killer instanceof Frog frog) {
            return frog.getVariant().is(variant);
        }

        // This fallback only runs when the attacker parameter is absent or is not a frog.
        DamageSource damageSource = lootContext.getOptionalParameter(LootContextParams.DAMAGE_SOURCE);
        if (damageSource != null && damageSource.getEntity() instanceof Frog sourceFrog) {
            return sourceFrog.getVariant().is(variant);
        }

        // No frog in either parameter fails the condition, and so do both parameters being absent.
        return false;
    }
    @Override
    public @NonNull MapCodec<? extends LootItemCondition> codec() {
        return CODEC;
    }

}
