/*
 * Registers this mod's content on Forge: six DeferredRegister instances under the morefrogs
 * namespace collect named suppliers, and each register method adds one entry to its register and
 * returns the supplier that register hands back. The suppliers run only when Forge fires its
 * registry events, so every register call has to happen before then, and each register has to be
 * attached to the mod event bus for its entries to be created.
 */
package com.ixrolio.morefrogs.platform.forge;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class CommonPlatformHelperImpl {

    /**
     * Block, item, frog variant and entity registers take their key from a BuiltInRegistries
     * field, while the block entity and sound registers below use ForgeRegistries entries.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.f_256975_.m_123023_(), "morefrogs");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.f_257033_.m_123023_(), "morefrogs");
    public static final DeferredRegister<FrogVariant> VARIANTS = DeferredRegister.create(BuiltInRegistries.f_256770_.m_123023_(), "morefrogs");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "morefrogs");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "morefrogs");
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.f_256780_.m_123023_(), "morefrogs");

    public static <T extends Block> Supplier<T> registerBlock(final String name, final Supplier<T> block){
        // Reusing a name within the same register is rejected, and calling get on the returned
        // supplier before registration has run fails.
        return BLOCKS.register(name, block);
    }

    public static <T extends Item> Supplier<T> registerItem(final String name, final Supplier<T> item){
        return ITEMS.register(name, item);
    }

        public static Supplier<FrogVariant> registerVariant(final String name, final Supplier<FrogVariant> variant){
        return VARIANTS.register(name, variant);
    }

    public static <T extends BlockEntityType<?>> Supplier<T> registerBlockEntity(final String name, final Supplier<T> blockEntity){
        return BLOCK_ENTITIES.register(name, blockEntity);
    }

    public static <T extends SoundEvent> Supplier<T> registerSound(final String name, final Supplier<T> sound){
        return SOUNDS.register(name, sound);
    }

    public static <T extends EntityType<?>> Supplier<T> registerEntityType(final String name, final Supplier<T> entityType){
        return ENTITIES.register(name, entityType);
    }
}
