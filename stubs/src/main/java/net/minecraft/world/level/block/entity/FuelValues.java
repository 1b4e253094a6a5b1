// Stand-in for Minecraft's FuelValues: how long each fuel item burns in a furnace.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class FuelValues {
    private final Map<Item, Integer> values;

    private FuelValues(Map<Item, Integer> values) {
        this.values = Map.copyOf(values);
    }

    /** Burn time in ticks; 0 for an empty stack or a non-fuel. */
    public int burnDuration(ItemStack stack) {
        return stack.isEmpty() ? 0 : values.getOrDefault(stack.getItem(), 0);
    }

    public static class Builder {
        private final Map<Item, Integer> values = new HashMap<>();

        /** A later value for the same item replaces the earlier one. */
        public Builder add(ItemLike item, int ticks) {
            values.put(item.asItem(), ticks);
            return this;
        }

        public FuelValues build() {
            return new FuelValues(values);
        }
    }
}
