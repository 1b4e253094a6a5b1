// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Item.Properties properties) {
        super(properties);
    }

    public EntityType<?> getType() {
        return spawnEggType;
    }

    /** The registered spawn egg of the entity type, if it has one. */
    public static Optional<Holder<Item>> byId(EntityType<?> type) {
        return BuiltInRegistries.ITEM.stream()
                .filter(item -> item instanceof SpawnEggItem egg && egg.getType() == type)
                .findFirst()
                .map(BuiltInRegistries.ITEM::wrapAsHolder);
    }
}
