/*
 * Adds fixed frog-variant drops to the magma cube's loot table. When the modification handler sees
 * the magma cube's default table, it appends one pool for each variant and item pair. Each pool's
 * entry drops only when the damage source's causing entity is a frog of that variant, and each
 * pool is also gated by a random chance. The handler exists only after injectLoot has registered
 * it.
 */
package com.ixrolio.morefrogs.fabric.loot;

import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFVariants;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class MagmaLootInjector {
    /**
     * Resolved once when the class initializes. orElseThrow makes class initialization fail if the
     * magma cube has no default loot table.
     */
    private static final ResourceKey<LootTable> MORE_FROGS_MAGMA_LOOT_TABLE_ID = EntityTypes.MAGMA_CUBE.getDefaultLootTable().orElseThrow();

    
    /**
     * Only the damage source's causing entity is matched. A kill with no damage source, or one
     * caused by a non-frog, fails.
     */
    private record FrogVariantCondition(ResourceKey<FrogVariant> requiredVariant) implements LootItemCondition {
        public static final MapCodec<FrogVariantCondition> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
            ResourceKey.codec(Registries.FROG_VARIANT).fieldOf("variant").forGetter((c) -> c.requiredVariant)
        ).apply(instance, FrogVariantCondition::new));

        @Override
        public @NonNull MapCodec<? extends LootItemCondition> codec() {
            return CODEC;
        }

        @Override
        public boolean test(LootContext lootContext) {
            DamageSource damageSource = lootContext.getOptionalParameter(LootContextParams.DAMAGE_SOURCE);
            if (damageSource != null) {
                Entity entity = damageSource.getEntity();
                if (entity instanceof Frog frog) {
                    return frog.getVariant().is(requiredVariant);
                }
            }
            return false;
        }
    }

     private record FrogVariantConditionBuilder(ResourceKey<FrogVariant> requiredVariant) implements LootItemCondition.Builder {
        @Override
        public @NotNull LootItemCondition build() {
            return new FrogVariantCondition(requiredVariant);
        }
    }

    /**
     * Builds a pool with the default single roll and one conditional entry. A null chance leaves
     * the pool without a chance gate, and any other value adds a random-chance condition on the
     * whole pool.
     */
    private static void addLootPool(LootTable.Builder tableBuilder, ResourceKey<FrogVariant> variantKey, ItemLike item, Float chance) {
        LootPool.Builder poolBuilder = LootPool.lootPool()
                 .add(LootItem.lootTableItem(item).when(new FrogVariantConditionBuilder(variantKey)));

        // Every call below passes a value, so even 1.0 adds a chance condition, and that one
        // always passes.
        if (chance != null) {
            poolBuilder.when(LootItemRandomChanceCondition.randomChance(chance));
        }

        tableBuilder.withPool(poolBuilder);
     }

    public static void injectLoot() {
         LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {

            // Key equality compares both the registry and the location, so only the magma cube
            // table gets these pools.
            if (MORE_FROGS_MAGMA_LOOT_TABLE_ID.equals(key)) {
                addLootPool(tableBuilder, MFVariants.INFERNAL, Items.MAGMA_BLOCK, 1.0f);
                // At 0.7, magma cream drops on about seven of ten infernal-frog kills, while the
                // magma block pool above drops on each of them.
                addLootPool(tableBuilder, MFVariants.INFERNAL, Items.MAGMA_CREAM, 0.7f);
                // Warped and crimson frogs each get their own pool with the same item.
                addLootPool(tableBuilder, MFVariants.WARPED, Items.SHROOMLIGHT, 1.0f);
                addLootPool(tableBuilder, MFVariants.CRIMSON, Items.SHROOMLIGHT, 1.0f);
                addLootPool(tableBuilder, MFVariants.SPIRIT, Items.BONE_MEAL, 1.0f);
                addLootPool(tableBuilder, MFVariants.PURPUR, Items.CHORUS_FRUIT, 1.0f);
                // The block is taken from its supplier while the handler runs, not when the class
                // loads.
                addLootPool(tableBuilder, MFVariants.ENDER, MFBlocks.LIGHT_AT_THE_END.get().asItem(), 1.0f);
            }
        });
    }
}
