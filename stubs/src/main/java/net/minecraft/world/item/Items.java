// Stand-in for Minecraft's Items: the vanilla items the mod names, under their vanilla ids.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item BUCKET = register("bucket", p -> new BucketItem(Fluids.EMPTY, p), new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = register("water_bucket", p -> new BucketItem(Fluids.WATER, p), new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    public static final Item LAVA_BUCKET = register("lava_bucket", p -> new BucketItem(Fluids.LAVA, p), new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    /**
     * A plain BucketItem here, while Minecraft's tadpole bucket is a MobBucketItem that also
     * releases a tadpole.
     */
    public static final Item TADPOLE_BUCKET = register("tadpole_bucket", p -> new BucketItem(Fluids.WATER, p), new Item.Properties().stacksTo(1));
    public static final Item FROG_SPAWN_EGG = spawnEgg("frog_spawn_egg", EntityTypes.FROG);
    public static final Item MAGMA_CUBE_SPAWN_EGG = spawnEgg("magma_cube_spawn_egg", EntityTypes.MAGMA_CUBE);
    public static final Item SLIME_SPAWN_EGG = spawnEgg("slime_spawn_egg", EntityTypes.SLIME);
    /**
     * Plain items with no block here, while Minecraft's froglights are block items.
     */
    public static final Item OCHRE_FROGLIGHT = register("ochre_froglight", Item::new, new Item.Properties());
    public static final Item PEARLESCENT_FROGLIGHT = register("pearlescent_froglight", Item::new, new Item.Properties());
    public static final Item VERDANT_FROGLIGHT = register("verdant_froglight", Item::new, new Item.Properties());
    public static final Item SLIME_BALL = register("slime_ball", Item::new, new Item.Properties());
    public static final Item MAGMA_CREAM = register("magma_cream", Item::new, new Item.Properties());
    /**
     * A plain Item, without the growing that Minecraft's BoneMealItem does.
     */
    public static final Item BONE_MEAL = register("bone_meal", Item::new, new Item.Properties());
    /**
     * A plain Item, with none of the food and teleport of Minecraft's chorus fruit.
     */
    public static final Item CHORUS_FRUIT = register("chorus_fruit", Item::new, new Item.Properties());
    public static final Item MAGMA_BLOCK = block(Blocks.MAGMA_BLOCK);
    public static final Item SHROOMLIGHT = block(Blocks.SHROOMLIGHT);
    public static final Item SCULK = block(Blocks.SCULK);
    public static final Item BLUE_ICE = block(Blocks.BLUE_ICE);

    private static Item spawnEgg(String name, EntityType<?> type) {
        return register(name, SpawnEggItem::new, new Item.Properties().spawnEgg(type));
    }

    private static Item block(Block block) {
        return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), factory.apply(properties));
    }
}
