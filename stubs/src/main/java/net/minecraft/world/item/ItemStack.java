// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /**
     * Sees only components set on this stack, while a Minecraft stack also falls back to its
     * item's default components.
     */
    public <T> T get(DataComponentType<T> type) {
        @SuppressWarnings("unchecked")
        T value = (T) components.get(type);
        return value;
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    /** A null value removes the component. */
    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null) {
            components.remove(type);
        } else {
            components.put(type, value);
        }
    }

    /** NeoForge's extension: the item's own burn time, then the fuel event on the game bus. */
    public int getBurnTime(RecipeType<?> recipeType) {
        if (isEmpty()) {
            return 0;
        }
        int burnTime = getItem().getBurnTime(this, recipeType);
        // A -1 from the item becomes 0 here, while NeoForge first takes the fuel table's value and
        // then posts the event.
        return NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(this, burnTime < 0 ? 0 : burnTime, recipeType)).getBurnTime();
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
