// Stand-in for Fabric API's CompostableRegistry: the chance each item raises a composter's level.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class CompostableRegistry {
    public static final CompostableRegistry INSTANCE = new CompostableRegistry();

    private final Map<Item, Float> chances = new HashMap<>();

    private CompostableRegistry() {
    }

    /** A later chance for the same item replaces the earlier one. */
    public void add(ItemLike item, float chance) {
        chances.put(item.asItem(), chance);
    }

    /** The item's chance, or null if it is not compostable. */
    public Float get(ItemLike item) {
        return chances.get(item.asItem());
    }
}
