/*
 * Declares the loader-neutral registration calls that the common registry classes reach through
 * Services.REGISTRY, with FabricRegistryHelper supplying the bodies. Methods that create game
 * objects return suppliers or values kept in static fields, while the void methods attach
 * behaviour to blocks or items given by name or supplier.
 */
package com.ixrolio.morefrogs.platform.services;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluid;

public interface IRegistryHelper {

    /**
     * Like registerWoodType, this returns a rebuilt copy named after the given type; callers keep
     * the result, not the argument.
     */
    BlockSetType registerBlockSetType(BlockSetType type);

    /**
     * Returns only a key into the frog variant registry; the Fabric implementation registers no
     * value for it.
     */
    ResourceKey<FrogVariant> registerFrogVariant(String name);

    <T extends Entity> Supplier<EntityType<T>> registerEntity(String name, EntityType.Builder<T> builder);

    <T extends Block> Supplier<T> registerBlock(String name, Function<Identifier, T> blockFactory);

    <T extends Item> Supplier<T> registerItem(String name, Function<Identifier, T> itemFactory);

    <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(String name,
            BiFunction<BlockPos, BlockState, T> factory, Supplier<? extends Block>... blocks);

    <T extends Fluid> Supplier<T> registerFluid(String name, Supplier<T> fluid);

    /**
     * The sound supplier is read once when registering, and the returned supplier reuses that
     * event.
     */
    Supplier<SoundEvent> registerSound(String name, Supplier<SoundEvent> sound);

    WoodType registerWoodType(WoodType type);

    /**
     * The callback fills the tab with ItemLike values each time the tab's contents are built.
     */
    Supplier<CreativeModeTab> registerCreativeTab(String name, Supplier<Item> icon,
            BiConsumer<CreativeModeTab.ItemDisplayParameters, Consumer<ItemLike>> displayItems);

    /**
     * In the Fabric implementation the item is resolved later, when fuel values are built, while
     * registerCompostable resolves it at once.
     */
    void registerFuel(Supplier<? extends Item> item, int ticks);

    void registerCompostable(Supplier<? extends Item> item, float chance);

    /**
     * The string-based methods from here on take a full id or a bare name in the mod's namespace,
     * and the Fabric implementation skips the call when any named block is absent.
     */
    void registerOxidizablePair(String baseName, String nextName);

    void registerWaxablePair(String baseName, String waxedName);

    void registerStrippablePair(String baseName, String strippedName);

    void registerFlammable(String blockName, int igniteOdds, int burnOdds);

    void registerFlattenable(String baseName, String flattenedName);

    void registerTillable(String baseName, String tilledName);
}
