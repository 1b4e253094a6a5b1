/*
 * Holds the mod's deferred registers for global loot modifier codecs and loot condition types,
 * both in the "morefrogs" namespace. The AddItemModifier codec is registered under "add_item" and
 * the FrogVariantCondition codec under "frog_variant". Data files refer to them by these ids. The
 * holders resolve only after register has attached both registers to the mod event bus and
 * registration has run.
 */
package com.ixrolio.morefrogs.neoforge.loot;

import com.ixrolio.morefrogs.neoforge.loot.conditions.FrogVariantCondition;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MoreFrogsLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "morefrogs");

    public static final DeferredRegister<MapCodec<? extends LootItemCondition>> LOOT_CONDITIONS =
            DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, "morefrogs");

    /**
     * The holder resolves to AddItemModifier.CODEC once registration has happened, and reading it
     * earlier fails.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<AddItemModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", () -> AddItemModifier.CODEC);

    public static final DeferredHolder<MapCodec<? extends LootItemCondition>, MapCodec<FrogVariantCondition>> FROG_VARIANT_CONDITION =
            LOOT_CONDITIONS.register("frog_variant", () -> FrogVariantCondition.CODEC);

    /**
     * Both registers must be attached before registration events fire, or their entries are never
     * added and loot JSON naming these types cannot be decoded.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
        LOOT_CONDITIONS.register(eventBus);
    }
}
