/*
 * Generates the mod's global loot modifier data under the namespace "morefrogs". The generator
 * calls start(), which registers named AddItemModifier entries through add(), each pairing an
 * array of loot conditions with one item to add. Every entry checks a frog variant from
 * MoreFrogsMod and the type of the loot context's THIS entity, and a few also add a random-chance
 * roll. The registry values read through get() must already exist when start() runs.
 */
package com.ixrolio.morefrogs.datagen;

import com.ixrolio.morefrogs.MoreFrogsMod;
import com.ixrolio.morefrogs.common.registry.ModItems;
import com.ixrolio.morefrogs.loot.AddItemModifier;
import com.ixrolio.morefrogs.loot.conditions.FrogVariantCondition;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public class MoreFrogsGlobalLootModifiersProvider extends GlobalLootModifierProvider {

    public MoreFrogsGlobalLootModifiersProvider(PackOutput output) {
        // The id passed here is the namespace that the generated modifier files belong to.
        super(output, "morefrogs");
    }

    @Override
    protected void start() {
        // Two conditions here: the frog variant must be SCULK, and the looted entity
        // (EntityTarget.THIS) must match type f_20526_. Each m_6409_() call turns its builder into
        // the LootItemCondition that the array holds, and the item added is the block's item form
        // from m_5456_().
        this.add("sculk_block_from_sculk_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.SCULK.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()
        }, Blocks.f_220855_.m_5456_()));
        this.add("magma_block_from_infernal_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.INFERNAL.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()
        }, Blocks.f_50450_.m_5456_()));
        // Uses the same variant and entity check as the magma block entry above, plus a 0.7
        // random-chance condition, so about seven in ten qualifying loot rolls also add item
        // f_42542_; the magma block entry has no chance condition.
        this.add("magma_cream_from_infernal_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.INFERNAL.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.7f).m_6409_()
        }, Items.f_42542_));
        // The shroomlight block is added for two variants under separate names, WARPED here and
        // CRIMSON below, each with its own modifier.
        this.add("shroomlight_from_warped_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.WARPED.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()
        }, Blocks.f_50701_.m_5456_()));
        // The added item comes from the mod's own ModItems registry rather than from a vanilla
        // block or item.
        this.add("mulch_from_poison_dart_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.POISON_DART.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()
        }, ModItems.MULCH.get()));
        this.add("shroomlight_from_crimson_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.CRIMSON.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()
        }, Blocks.f_50701_.m_5456_()));
        // Checks entity type f_20526_, as the sculk, poison dart and dusk-and-dawn entries do; the
        // other seven entries check f_20468_.
        this.add("blue_ice_from_wood_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.WOOD.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()
        }, Blocks.f_50568_.m_5456_()));
        this.add("bone_meal_from_spirit_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.SPIRIT.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()
        }, Items.f_42499_));
        this.add("chorus_fruit_from_purpur_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.PURPUR.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()
        }, Items.f_42730_));
        // A 0.4 chance condition means roughly four in ten qualifying ENDER loot rolls add the
        // item.
        this.add("light_at_the_end_from_ender_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.ENDER.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.4f).m_6409_()
        }, ModItems.LIGHT_AT_THE_END_ITEM.get()));
        // This entry has the lowest chance in the set, 0.3, so about three in ten qualifying rolls
        // add SKYBOX_CORE.
        this.add("skybox_core_from_dusk_and_dawn_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MoreFrogsMod.DUSK_AND_DAWN.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_(), LootItemRandomChanceCondition.m_81927_(0.3f).m_6409_()
        }, ModItems.SKYBOX_CORE.get()));
    }
}
