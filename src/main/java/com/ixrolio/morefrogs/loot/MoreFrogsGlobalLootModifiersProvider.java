/*
 * Data generator that writes the mod's global loot modifiers under the "morefrogs" namespace.
 * start() adds named AddItemModifier entries. Each entry combines a variant check from MFVariants,
 * an entity-type check on the looted entity and sometimes a random chance, and adds one item when
 * every condition in its array passes. The entries are evaluated independently of each other.
 */
package com.ixrolio.morefrogs.loot;

import com.ixrolio.morefrogs.loot.conditions.FrogVariantCondition;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFItems;
import com.ixrolio.morefrogs.registry.MFVariants;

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

    public MoreFrogsGlobalLootModifiersProvider(PackOutput packOutput) {
        super(packOutput, "morefrogs");
    }

    /**
     * Called by GlobalLootModifierProvider during generation; each name passed to add becomes the
     * id of one modifier. The get() calls on MFVariants and MFItems need those registries filled
     * by the time this runs.
     */
    @Override
    protected void start() {
        // Every condition in the array must pass. This entry and the mulch, blue ice and skybox
        // core entries test one entity type, and the other entries test a different one.
        this.add("sculk_block_from_sculk_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.SCULK.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()},
                Blocks.f_220855_.m_5456_()));
        this.add("magma_block_from_infernal_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.INFERNAL.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()},
                Blocks.f_50450_.m_5456_()));
        // Shares its conditions with the magma block entry plus a 0.7 chance. A matching kill
        // always adds the magma block and adds magma cream on about 7 of 10 rolls, because the two
        // entries roll separately.
        this.add("magma_cream_from_infernal_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.INFERNAL.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.7F).m_6409_()},
                Items.f_42542_));
        // Adds the same block as the crimson entry, but for a different variant, so each variant
        // gets one shroomlight drop.
        this.add("shroomlight_from_warped_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.WARPED.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()},
                Blocks.f_50701_.m_5456_()));
        // The item comes from the mod's own registry, so it must be registered when the generator
        // runs.
        this.add("mulch_from_poison_dart_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.POISON_DART.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()},
                MFItems.MULCH.get()));
        this.add("shroomlight_from_crimson_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.CRIMSON.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()},
                Blocks.f_50701_.m_5456_()));
        this.add("blue_ice_from_wood_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.WOOD.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_()},
                Blocks.f_50568_.m_5456_()));
        this.add("bone_meal_from_spirit_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.SPIRIT.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()},
                Items.f_42499_));
        this.add("chorus_fruit_from_purpur_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.PURPUR.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_()},
                Items.f_42730_));
        // The 0.4 chance means the block is added on about 4 of 10 matching kills.
        this.add("light_at_the_end_from_ender_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.ENDER.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20468_)).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.4F).m_6409_()},
                MFBlocks.LIGHT_AT_THE_END.get().m_5456_()));
        // The 0.3 chance means the skybox core is added on about 3 of 10 matching kills.
        this.add("skybox_core_from_dusk_and_dawn_frog", new AddItemModifier(new LootItemCondition[]{
                FrogVariantCondition.frogVariant(MFVariants.DUSK_AND_DAWN.get()).m_6409_(),
                LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, EntityPredicate.Builder.m_36633_().m_36636_(EntityType.f_20526_)).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.3F).m_6409_()},
                MFItems.SKYBOX_CORE.get()));

    }
}
