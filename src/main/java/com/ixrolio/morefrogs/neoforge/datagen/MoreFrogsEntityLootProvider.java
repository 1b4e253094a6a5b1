/*
 * Generates entity loot tables for the mod's three frog types and three tadpole types. Each frog
 * table has one pool per variant drop, and every pool rolls once and is gated by a
 * `FrogVariantCondition`. A killed frog therefore only gets items from the pools matching its
 * variant. The tadpoles get tables with no pools. `getKnownEntityTypes` limits the set of entity
 * types the base class expects tables for to the `morefrogs` namespace.
 */
package com.ixrolio.morefrogs.neoforge.datagen;

import com.ixrolio.morefrogs.neoforge.loot.conditions.FrogVariantCondition;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFItems;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.jspecify.annotations.NonNull;

/**
 * The vanilla base class calls `generate` to collect the tables registered with `add`, keyed by
 * entity type, and checks them against `getKnownEntityTypes`.
 */
public class MoreFrogsEntityLootProvider extends EntityLootSubProvider {

    public MoreFrogsEntityLootProvider(HolderLookup.Provider registries) {
        // Passes every feature flag as the enabled set, plus the registry lookup the base class
        // uses while building tables.
        super(FeatureFlags.REGISTRY.allFlags(), registries);
    }

    /**
     * Example for the nether frog: an infernal frog gets one magma block from the first pool, and
     * the second pool adds one magma cream with a 0.7 chance, so about 70 of 100 kills drop cream.
     * Warped and crimson frogs each get one shroomlight from their own separate pool, and spirit
     * frogs get bone meal. The end frog gives chorus fruit for purpur and the light-at-the-end
     * block for ender. The overworld frog gives sculk, mulch, blue ice or a skybox core for the
     * sculk, poison dart, wood and dusk-and-dawn variants. Pools whose condition fails add
     * nothing.
     */
    @Override
    public void generate() {
        // NETHER FROG
        this.add(MFEntities.NETHER_FROG.get(), LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Blocks.MAGMA_BLOCK)
                                .when(FrogVariantCondition.frogVariant(MFVariants.INFERNAL))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Items.MAGMA_CREAM)
                                .when(FrogVariantCondition.frogVariant(MFVariants.INFERNAL))
                                .when(LootItemRandomChanceCondition.randomChance(0.7f))
                        )
                )

                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Blocks.SHROOMLIGHT)
                                .when(FrogVariantCondition.frogVariant(MFVariants.WARPED))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Blocks.SHROOMLIGHT)
                                .when(FrogVariantCondition.frogVariant(MFVariants.CRIMSON))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Items.BONE_MEAL)
                                .when(FrogVariantCondition.frogVariant(MFVariants.SPIRIT))
                        )
                )

        );

        // END FROG
        this.add(MFEntities.END_FROG.get(), LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0F))
                                .add(LootItem.lootTableItem(Items.CHORUS_FRUIT)
                                        .when(FrogVariantCondition.frogVariant(MFVariants.PURPUR))
                                )
                        )
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0F))
                                .add(LootItem.lootTableItem(MFBlocks.LIGHT_AT_THE_END.get())
                                        .when(FrogVariantCondition.frogVariant(MFVariants.ENDER))
                                )
                        )

        );

        // OVERWORLD FROG
        this.add(MFEntities.OVERWORLD_FROG.get(), LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Blocks.SCULK)
                                .when(FrogVariantCondition.frogVariant(MFVariants.SCULK))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(MFItems.MULCH.get())
                                .when(FrogVariantCondition.frogVariant(MFVariants.POISON_DART))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(Blocks.BLUE_ICE)
                                .when(FrogVariantCondition.frogVariant(MFVariants.WOOD))
                        )
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(MFItems.SKYBOX_CORE.get())
                                .when(FrogVariantCondition.frogVariant(MFVariants.DUSK_AND_DAWN))
                        )
                )
        );

        // no loot for tadpoles
        this.add(MFEntities.NETHER_TADPOLE.get(), LootTable.lootTable());
        // A table with no pools drops nothing, but it still gives each tadpole type a table to
        // satisfy the base class's per-type check.
        this.add(MFEntities.END_TADPOLE.get(), LootTable.lootTable());
        this.add(MFEntities.OVERWORLD_TADPOLE.get(), LootTable.lootTable());
    }

    @Override
    protected @NonNull Stream<EntityType<?>> getKnownEntityTypes() {
        // The namespace is read from each entity type's registry key, so vanilla types are
        // excluded and no table is expected for them here.
        return BuiltInRegistries.ENTITY_TYPE.stream()
                .filter(entityType -> BuiltInRegistries.ENTITY_TYPE.getKey(entityType).getNamespace().equals("morefrogs"));
    }
}
