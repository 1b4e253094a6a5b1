/*
 * Loot condition that passes only when the killer is a frog of one given frog variant. Its codec
 * reads a single "variant" field as a frog-variant registry key. The static builder lets loot
 * tables built in code add the condition.
 */
package com.ixrolio.morefrogs.neoforge.loot.conditions;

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

    public static final MapCodec<FrogVariantCondition> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    ResourceKey.codec(Registries.FROG_VARIANT).fieldOf("variant").forGetter(FrogVariantCondition::variant)
            ).apply(instance, FrogVariantCondition::new)
    );

    /**
     * Each build call creates a new condition holding the same variant key.
     */
    public static LootItemCondition.Builder frogVariant(ResourceKey<FrogVariant> variant) {
        return () -> new FrogVariantCondition(variant);
    }

    @Override
    public @NonNull MapCodec<? extends LootItemCondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(LootContext context) {
        // The attacking entity is checked first. If it is present but not a frog, the damage
        // source's entity is still tried.
        Entity killer = context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY);
        if (killer instanceof Frog frog) {
            return frog.getVariant().is(this.variant);
        }

        DamageSource source = context.getOptionalParameter(LootContextParams.DAMAGE_SOURCE);
                // The variant comparison is by registry key, so a frog whose variant holder has no
                // key does not match.
                if (source != null && source.getEntity() instanceof Frog sourceFrog) {
                    return sourceFrog.getVariant().is(this.variant);
                }

                // Fails when neither parameter holds a frog, including when both are absent from
                // the context.
                return false;
    }
}
