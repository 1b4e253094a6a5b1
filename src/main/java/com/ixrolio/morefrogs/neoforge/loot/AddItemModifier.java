/*
 * Appends extra drops when a frog kills an entity, using drop rules read from the mod config. The
 * loot context supplies the damage source and the victim. The victim's entity id and the killing
 * frog's variant id are turned into strings and matched against each parsed config entry. A
 * matching entry that passes its chance roll adds one stack of its item.
 */
package com.ixrolio.morefrogs.neoforge.loot;

import com.ixrolio.morefrogs.config.MFConfig;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class AddItemModifier extends LootModifier {

    /**
     * The codec carries only the base conditions and priority from codecStart, so a modifier's
     * JSON needs no other fields and all drop data comes from config when the modifier is applied.
     */
    public static final MapCodec<AddItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).apply(inst, AddItemModifier::new));

    public AddItemModifier(LootItemCondition[] conditionsIn, int priority) {
        super(conditionsIn, priority);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(@NonNull ObjectArrayList<ItemStack> generatedLoot, @NonNull LootContext context) {
        DamageSource source = context.getOptionalParameter(LootContextParams.DAMAGE_SOURCE);

        // Loot passes through unchanged unless the damage source's entity is a frog, which also
        // covers a missing damage source.
        if (source == null || !(source.getEntity() instanceof Frog frog)) {
            return generatedLoot;
        }

        Entity victim = context.getOptionalParameter(LootContextParams.THIS_ENTITY);
        if (victim == null) {
            return generatedLoot;
        }

        // Ids are full "namespace:path" strings such as "minecraft:slime", and the config strings
        // must match them exactly.
        String victimId = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType()).toString();
        // orElseThrow throws if the frog's variant holder has no registry key.
        String frogVariantId = frog.getVariant().unwrapKey().orElseThrow().identifier().toString();

        List<MFConfig.DropInfo> drops = MFConfig.getParsedDrops();

        // Every matching entry is rolled on its own, so two entries for the same victim and
        // variant can both add a stack.
        for (MFConfig.DropInfo info : drops) {
            if (info.victimId().equals(victimId) && info.variantId().equals(frogVariantId)) {
                // nextFloat returns a value in [0, 1), so a chance of 1 or more always passes.
                // With a chance of 0.25 the entry passes about one time in four.
                if (context.getRandom().nextFloat() <= info.chance()) {
                    // A configured item id that is not registered adds nothing.
                    Item dropItem = BuiltInRegistries.ITEM.getOptional(Identifier.parse(info.itemId())).orElse(null);
                    if (dropItem == null) {
                        continue;
                    }

                    // With min 1 and max 3, nextInt(3) yields 0 to 2, so the amount is 1 to 3.
                    // When max is not above min, the amount is exactly min.
                    int amount = info.min();
                    if (info.max() > info.min()) {
                        amount += context.getRandom().nextInt(info.max() - info.min() + 1);
                    }

                    generatedLoot.add(new ItemStack(dropItem, amount));
                }
            }
        }

        return generatedLoot;
    }

    @Override
    public @NonNull MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
