// Stand-in for Minecraft's LootItem: an entry that gives one item when its conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Has no weight, quality or functions, unlike Minecraft's item entries.
 */
public record LootItem(Item item, List<LootItemCondition> conditions) {
    public static final MapCodec<LootItem> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(LootItem::item),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(LootItem::conditions)
    ).apply(instance, LootItem::new));
    /**
     * Any type string decodes as an item entry, whereas Minecraft fails on a type its registry
     * lacks.
     */
    public static final Codec<LootItem> CODEC = Codec.STRING.dispatch("type", entry -> "minecraft:item", type -> MAP_CODEC);

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public boolean canRun(LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    public static class Builder {
        private final Item item;
        private final List<LootItemCondition> conditions = new ArrayList<>();

        private Builder(Item item) {
            this.item = item;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootItem build() {
            return new LootItem(item, List.copyOf(conditions));
        }
    }
}
