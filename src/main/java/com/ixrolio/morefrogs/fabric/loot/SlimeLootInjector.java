/*
 * Adds frog-variant drops to the slime's loot table. The handler, registered by injectLoot,
 * appends one pool for each variant and item pair when the slime's default table loads. Each
 * pool's single entry drops only when the damage source's causing entity is a frog of that
 * variant. No pool here has a random-chance condition, so a matching kill always gives the item.
 */
package com.ixrolio.morefrogs.fabric.loot;

import com.ixrolio.morefrogs.registry.MFItems;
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

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class SlimeLootInjector {
    /**
     * Taken from the slime's default loot table once, at class initialization. orElseThrow stops
     * initialization if there is no such table.
     */
    private static final ResourceKey<LootTable> MORE_FROGS_SLIME_LOOT_TABLE_ID = EntityTypes.SLIME.getDefaultLootTable().orElseThrow();

    
    /**
     * Only the damage source's causing entity is checked. An absent damage source, or a cause that
     * is not a frog, fails the test.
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
     * Each pool uses the default single roll and one conditional entry, so a matching frog kill
     * drops exactly one of the item.
     */
    private static void addLootPool(LootTable.Builder tableBuilder, ResourceKey<FrogVariant> variantKey, ItemLike item) {
        LootPool.Builder poolBuilder = LootPool.lootPool()
                 .add(LootItem.lootTableItem(item).when(new FrogVariantConditionBuilder(variantKey)));

        tableBuilder.withPool(poolBuilder);
     }

    public static void injectLoot() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {

            // Every other table passes through this handler unchanged.
            if (MORE_FROGS_SLIME_LOOT_TABLE_ID.equals(key)) {
                // Each variant gets a separate pool, so on any given kill the pools for other
                // variants add nothing.
                addLootPool(tableBuilder, MFVariants.SCULK, Items.SCULK);
                // Mod items come from registry suppliers that are resolved while the handler runs,
                // not when the class initializes.
                addLootPool(tableBuilder, MFVariants.POISON_DART, MFItems.MULCH.get());
                addLootPool(tableBuilder, MFVariants.WOOD, Items.BLUE_ICE);
                addLootPool(tableBuilder, MFVariants.DUSK_AND_DAWN, MFItems.SKYBOX_CORE.get());
            }
        });
    }
}
