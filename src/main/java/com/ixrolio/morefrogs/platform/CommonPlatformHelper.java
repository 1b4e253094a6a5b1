/*
 * Gives shared code one set of static register calls for blocks, items, frog variants, block
 * entity types, sounds and entity types; each takes a registry name and a supplier of the object
 * and returns a supplier through which the registered object is later read.
 */
package com.ixrolio.morefrogs.platform;

import com.ixrolio.morefrogs.platform.forge.CommonPlatformHelperImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Common-side registration entry points. Each call hands its name and supplier to the matching
 * registry on the running platform: Architectury replaces each @ExpectPlatform body with a call to
 * that platform's CommonPlatformHelperImpl.
 */
public class CommonPlatformHelper {

    @ExpectPlatform
    public static <T extends Block> Supplier<T> registerBlock(final String name, final Supplier<T> block){
        // Each body forwards straight to the Forge implementation, so even without the
        // annotation's rewriting the call lands in the Forge registers and returns their supplier
        // unchanged.
        return CommonPlatformHelperImpl.registerBlock(name, block);
    }

    @ExpectPlatform
    public static <T extends Item> Supplier<T> registerItem(final String name, final Supplier<T> item){
        return CommonPlatformHelperImpl.registerItem(name, item);
    }

    @ExpectPlatform
    public static Supplier<FrogVariant> registerVariant(final String name, final Supplier<FrogVariant> variant){
        // Unlike the other calls this one is not generic, so callers get a supplier typed as plain
        // FrogVariant.
        return CommonPlatformHelperImpl.registerVariant(name, variant);
    }

    @ExpectPlatform
    public static <T extends BlockEntityType<?>> Supplier<T> registerBlockEntity(final String name, final Supplier<T> blockEntity){
        return CommonPlatformHelperImpl.registerBlockEntity(name, blockEntity);
    }

    @ExpectPlatform
    public static <T extends SoundEvent> Supplier<T> registerSound(final String name, final Supplier<T> sound){
        return CommonPlatformHelperImpl.registerSound(name, sound);
    }

    @ExpectPlatform
    public static <T extends EntityType<?>> Supplier<T> registerEntityType(final String name, final Supplier<T> entityType){
        return CommonPlatformHelperImpl.registerEntityType(name, entityType);
    }
}
