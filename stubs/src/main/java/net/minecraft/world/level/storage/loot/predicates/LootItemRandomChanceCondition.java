// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given probability.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    /**
     * Reads "chance" only as a plain float, whereas Minecraft reads a number provider, which also
     * accepts a uniform range object.
     */
    public static final MapCodec<LootItemRandomChanceCondition> CODEC = Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE,
            Identifier.withDefaultNamespace("random_chance"), RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.FLOAT.fieldOf("chance").forGetter(LootItemRandomChanceCondition::probability)
            ).apply(instance, LootItemRandomChanceCondition::new)));

    public static LootItemCondition.Builder randomChance(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }

    @Override
    public MapCodec<? extends LootItemCondition> codec() {
        return CODEC;
    }

    @Override
    public boolean test(LootContext context) {
        return context.getRandom().nextFloat() < probability;
    }
}
