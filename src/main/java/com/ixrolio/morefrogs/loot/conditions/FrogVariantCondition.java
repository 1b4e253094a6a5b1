/*
 * Loot condition that passes only when the entity in the loot context is a Frog whose variant is
 * the one stored in the condition. Instances are built either through the frogVariant builder or
 * by CODEC, which turns a frog-variant registry id into a variant and back again. The condition's
 * type is looked up from MoreFrogsForge each time it is asked for.
 */
package com.ixrolio.morefrogs.loot.conditions;

import com.ixrolio.morefrogs.forge.MoreFrogsForge;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class FrogVariantCondition implements LootItemCondition {
    /**
     * Set once at construction and compared by reference in test.
     */
    protected final FrogVariant variant;

    protected FrogVariantCondition(FrogVariant variant) {
        this.variant = variant;
    }

    /**
     * The builder is a lambda, so the condition is only constructed when the builder is built, and
     * every build makes a new instance.
     */
    public static Builder frogVariant(FrogVariant variant) {
        return () -> new FrogVariantCondition(variant);
    }

    @Override
    public boolean test(LootContext lootContext) {
        // The entity is read under LootContextParams.f_81458_; an absent entity fails the
        // instanceof check just like a non-frog does.
        Entity entity = lootContext.m_78953_(LootContextParams.f_81458_);
        if (entity instanceof Frog frog) {
            // This is a reference comparison, so only the very FrogVariant object held by the
            // condition matches.
            return frog.m_28554_() == variant;
        }
        return false; // If the entity isn't a Frog, return false
    }

    @Override
    public LootItemConditionType m_7940_() {
        return MoreFrogsForge.FROG_VARIANT_CONDITION.get();
    }

    // Codec for serialization
    public static final Codec<FrogVariantCondition> CODEC = ResourceLocation.f_135803_
            .xmap(
                    (resourceLocation) -> new FrogVariantCondition((FrogVariant) BuiltInRegistries.f_256770_.m_7745_(resourceLocation)),
                    (frogVariantCondition) -> BuiltInRegistries.f_256770_.m_7981_(frogVariantCondition.variant)
            );
}
