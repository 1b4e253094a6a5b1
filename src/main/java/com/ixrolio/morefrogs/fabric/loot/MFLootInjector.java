/*
 * Adds frog-gated drops, read from the parsed config, to entity loot tables as they load. For each
 * loot table modification event, every config entry is turned into its victim's loot table id and
 * compared with the table being loaded. On a match, a new pool is appended whose one item entry
 * drops only when the killing frog has the entry's variant, and that pool may also be wrapped in a
 * random chance. None of this happens until injectLoot registers the handler.
 */
package com.ixrolio.morefrogs.fabric.loot;

import com.ixrolio.morefrogs.config.MFConfig;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class MFLootInjector {

    /**
     * This private condition checks only the entity that caused the damage source, not the
     * attacking-entity parameter. Its codec stores the key under "variant".
     */
    private record FrogVariantCondition(ResourceKey<FrogVariant> requiredVariant) implements LootItemCondition {
         public static final MapCodec<FrogVariantCondition> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
                 ResourceKey.codec(Registries.FROG_VARIANT).fieldOf("variant").forGetter((c) -> c.requiredVariant)
         ).apply(instance, FrogVariantCondition::new));

         @Override
         public @NonNull MapCodec<? extends LootItemCondition> codec() { return CODEC; }

         @Override
         public boolean test(LootContext lootContext) {
             DamageSource damageSource = lootContext.getOptionalParameter(LootContextParams.DAMAGE_SOURCE);
             if (damageSource != null && damageSource.getEntity() instanceof Frog frog) {
                 return frog.getVariant().is(requiredVariant);
             }
             return false;
         }
     }

    /**
     * Builder handed to the item entry; each build call wraps the same variant key in a new
     * condition.
     */
    private record FrogVariantConditionBuilder(ResourceKey<FrogVariant> requiredVariant) implements LootItemCondition.Builder {
        @Override
        public @NotNull LootItemCondition build() { return new FrogVariantCondition(requiredVariant); }
    }

    public static void injectLoot() {
        // The handler runs for each loot table being loaded, so the drop list is fetched and
        // scanned once per table.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            for (MFConfig.DropInfo info : MFConfig.getParsedDrops()) {
                // Entity loot tables live under "entities/<entity path>"
                Identifier victimLootId = Identifier.parse(info.victimId());
                // For a victim id "minecraft:slime", this gives "minecraft:entities/slime". An id
                // written without a namespace gets the default minecraft namespace from
                // Identifier.parse.
                Identifier tableId = Identifier.fromNamespaceAndPath(
                        victimLootId.getNamespace(),
                        "entities/" + victimLootId.getPath()
                );

                // Several config entries can match the same table, and each one adds its own pool.
                if (key.identifier().equals(tableId)) {
                    // The variant key is built without any registry check.
                    ResourceKey<FrogVariant> variantKey = ResourceKey.create(
                            Registries.FROG_VARIANT,
                            Identifier.parse(info.variantId())
                    );

                    // An item id not in the item registry skips this entry; the table keeps loading.
                    Item dropItem = BuiltInRegistries.ITEM.getOptional(Identifier.parse(info.itemId())).orElse(null);
                    if (dropItem == null) {
                        continue;
                    }

                    // Rolls are drawn uniformly between min and max. For example, min 1 and max 3
                    // gives one to three rolls, and each roll drops one item if the frog check
                    // passes.
                    LootPool.Builder poolBuilder = LootPool.lootPool()
                            .setRolls(UniformGenerator.between(info.min(), info.max()))
                            .add(LootItem.lootTableItem(dropItem).when(new FrogVariantConditionBuilder(variantKey)));

                    // A chance of 1.0 or more adds no chance condition. A chance of 0.25 lets the
                    // whole pool run on about one kill in four.
                    if (info.chance() < 1.0f) {
                        poolBuilder.when(LootItemRandomChanceCondition.randomChance(info.chance()));
                    }

                    // The pool is appended as an extra pool, so the table's existing drops stay.
                    tableBuilder.withPool(poolBuilder);
                }
            }
        });
    }

}
