/*
 * Registers three frog spawn eggs, a super hot water bucket, three tadpole buckets, mulch and the
 * skybox core through the loader's registry helper. Field initialisers run top to bottom when the
 * class loads, so Services.REGISTRY must be set first. Each factory receives Item.Properties that
 * already carry the item's id key.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.common.items.MulchItem;
import com.ixrolio.morefrogs.common.items.SkyboxCoreItem;
import com.ixrolio.morefrogs.items.MFTadpoleBucketItem;
import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.material.Fluids;

/**
 * init() is empty. Calling it loads the class so the items below get registered, in the main tab
 * in this order.
 */
public class MFItems {

    /**
     * Calling any static method starts class initialisation, which runs every field initialiser
     * below even though this body is empty.
     */
    public static void init() {
    }

    /**
     * The entity type is fetched with get() inside the factory, so it is resolved when the helper
     * builds the item, not when this field is assigned.
     */
    public static final Supplier<Item> NETHER_FROG_SPAWN_EGG = registerItem("nether_frog_spawn_egg",
            properties -> new SpawnEggItem(properties.spawnEgg(MFEntities.NETHER_FROG.get())));

    public static final Supplier<Item> END_FROG_SPAWN_EGG = registerItem("end_frog_spawn_egg",
            properties -> new SpawnEggItem(properties.spawnEgg(MFEntities.END_FROG.get())));

    public static final Supplier<Item> OVERWORLD_FROG_SPAWN_EGG = registerItem("overworld_frog_spawn_egg",
            properties -> new SpawnEggItem(properties.spawnEgg(MFEntities.OVERWORLD_FROG.get())));

    /**
     * craftRemainder(Items.BUCKET) hands back an empty bucket when the item is used up in
     * crafting. stacksTo(1) keeps filled buckets unstackable.
     */
    public static final Supplier<Item> SUPER_HOT_WATER_BUCKET = registerItem("super_hot_water_bucket",
            properties -> new BucketItem(MFFluids.SUPER_HOT_WATER.get(), properties.craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * The nether tadpole lives in super hot water, the other two in water.
     */
    public static final Supplier<Item> NETHER_TADPOLE_BUCKET = registerItem("nether_tadpole_bucket",
            properties -> new MFTadpoleBucketItem(MFEntities.NETHER_TADPOLE, MFFluids.SUPER_HOT_WATER.get(),
                    SoundEvents.BUCKET_EMPTY_TADPOLE, properties.stacksTo(1)));

    /**
     * The tadpole bucket receives the entity supplier itself, not the resolved type.
     */
    public static final Supplier<Item> END_TADPOLE_BUCKET = registerItem("end_tadpole_bucket",
            properties -> new MFTadpoleBucketItem(MFEntities.END_TADPOLE, Fluids.WATER,
                    SoundEvents.BUCKET_EMPTY_TADPOLE, properties.stacksTo(1)));

    public static final Supplier<Item> OVERWORLD_TADPOLE_BUCKET = registerItem("overworld_tadpole_bucket",
            properties -> new MFTadpoleBucketItem(MFEntities.OVERWORLD_TADPOLE, Fluids.WATER,
                    SoundEvents.BUCKET_EMPTY_TADPOLE, properties.stacksTo(1)));

    public static final Supplier<Item> MULCH = registerItem("mulch", MulchItem::new);

    public static final Supplier<Item> SKYBOX_CORE = registerItem("skybox_core", SkyboxCoreItem::new);

    /**
     * Registers an item under its id and adds it to the main creative tab, as MFBlocks does for
     * block items.
     */
    private static Supplier<Item> registerItem(String name, Function<Item.Properties, Item> itemFactory) {
        // The helper supplies the identifier. The wrapper turns it into an item ResourceKey on
        // fresh Properties before the item factory runs, so no factory sees Properties without an
        // id.
        Supplier<Item> item = Services.REGISTRY.registerItem(name,
                identifier -> itemFactory.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, identifier))));
        // The supplier is appended at registration time, which is why the tab order follows field
        // order.
        MFCreativeTabs.TAB_ITEMS.add(item);
        return item;
    }
}
