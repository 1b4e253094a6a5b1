// Stand-in for Minecraft's LootPool: when its conditions pass, rolls n times and each roll gives one passing entry.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(NumberProvider rolls, List<LootItem> entries, List<LootItemCondition> conditions) {
    /**
     * Has no functions or bonus_rolls fields, which Minecraft's pool codec reads.
     */
    public static final MapCodec<LootPool> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            NumberProvider.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            LootItem.CODEC.listOf().fieldOf("entries").forGetter(LootPool::entries),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(LootPool::conditions)
    ).apply(instance, LootPool::new));

    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(condition -> condition.test(context))) {
            return;
        }
        int rolls = this.rolls.getInt(context);
        for (int i = 0; i < rolls; i++) {
            List<LootItem> passing = entries.stream().filter(entry -> entry.canRun(context)).toList();
            if (!passing.isEmpty()) {
                // Picks each passing entry with equal chance, whereas Minecraft weighs entries by
                // weight and quality and adds bonus rolls from luck.
                output.accept(new ItemStack(passing.get(context.getRandom().nextInt(passing.size())).item()));
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries), List.copyOf(conditions));
        }
    }
}
