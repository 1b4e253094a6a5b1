/*
 * Registers the mod's game objects with vanilla's built-in registries and Fabric's behaviour
 * registries, always under the morefrogs namespace. Each create-and-register method builds its
 * value during the call, registers it at once and returns a supplier that only hands back that
 * registered instance, so the order in which callers' static fields run sets the registration
 * order. Block interactions such as oxidising, waxing, stripping, burning, flattening and tilling
 * are keyed by block name and resolved through getBlockSafely. Those blocks must therefore already
 * be registered when the pair is registered; otherwise the pair is skipped without any error.
 */
package com.ixrolio.morefrogs.platform;

import com.ixrolio.morefrogs.platform.services.IRegistryHelper;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.fabricmc.fabric.api.registry.CompostableRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FlattenableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.fabricmc.fabric.api.registry.TillableBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluid;

public class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public ResourceKey<FrogVariant> registerFrogVariant(String name) {
        // Only a key is built here and nothing is added to the frog variant registry, so the key
        // resolves only if a variant with this id exists there; for example, name "x" gives
        // morefrogs:x.
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        return ResourceKey.create(Registries.FROG_VARIANT, id);
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String name, EntityType.Builder<T> builder) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        // The key is built first because the builder needs it to create the type, and the same key
        // is then used for registration so both agree.
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);
        final EntityType<T> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
                builder.build(key));
        // The supplier captures the already-registered instance; calling it never builds or
        // registers again.
        return () -> type;
    }

    @Override
    public BlockSetType registerBlockSetType(BlockSetType type) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", type.name());
        // Returns a copy of the given type rebuilt under morefrogs:<name>, not the argument
        // itself, so callers must keep and use the returned value.
        return BlockSetTypeBuilder.copyOf(type).build(id);
    }

    @Override
    public <T extends Block> Supplier<T> registerBlock(String name, Function<Identifier, T> blockFactory) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        // The factory receives the id before construction so the block can set its own registry
        // key in its properties, as MFBlocks does with setId.
        T block = blockFactory.apply(id);
        T registered = Registry.register(BuiltInRegistries.BLOCK, id, block);
        return () -> registered;
    }

    @Override
    public <T extends Item> Supplier<T> registerItem(String name, Function<Identifier, T> itemFactory) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        // Same pattern as registerBlock: the factory sees the id first, then the built item is
        // registered under that same id.
        T item = itemFactory.apply(id);
        T registered = Registry.register(BuiltInRegistries.ITEM, id, item);
        return () -> registered;
    }

    @SafeVarargs
    @Override
    public final <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(String name,
            BiFunction<BlockPos, BlockState, T> factory, Supplier<? extends Block>... blocks) {
        // Every block supplier is resolved right now, so those blocks must already be registered;
        // with no suppliers passed, the type lists no valid blocks.
        Block[] validBlocks = Arrays.stream(blocks).map(Supplier::get).toArray(Block[]::new);
        // factory::apply adapts the plain BiFunction to the builder's own factory interface.
        BlockEntityType<T> type = FabricBlockEntityTypeBuilder.create(factory::apply, validBlocks).build();
        final BlockEntityType<T> registered = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("morefrogs", name), type);
        return () -> registered;
    }

    @Override
    public <T extends Fluid> Supplier<T> registerFluid(String name, Supplier<T> fluid) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        // The fluid supplier is called exactly once, here; later calls to the returned supplier
        // reuse that one fluid.
        final T registered = Registry.register(BuiltInRegistries.FLUID, id, fluid.get());
        return () -> registered;
    }

    @Override
    public Supplier<SoundEvent> registerSound(String name, Supplier<SoundEvent> sound) {
        // As with fluids, the sound event is created once at registration time and then shared.
        final SoundEvent registered = Registry.register(BuiltInRegistries.SOUND_EVENT,
                Identifier.fromNamespaceAndPath("morefrogs", name), sound.get());
        return () -> registered;
    }

    @Override
    public WoodType registerWoodType(WoodType type) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", type.name());
        // The copy keeps the original type's block set type and is only renamed to
        // morefrogs:<name>.
        return WoodTypeBuilder.copyOf(type).build(id, type.setType());
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String name, Supplier<Item> icon,
            BiConsumer<CreativeModeTab.ItemDisplayParameters, Consumer<ItemLike>> displayItems) {
        // The title key is itemGroup.morefrogs.<name>, so "main" gives itemGroup.morefrogs.main.
        // The icon supplier is read only when the icon stack is built, and items are gathered by
        // the caller's callback whenever contents are built, with output::accept adapting the
        // tab's output to a plain Consumer.
        final CreativeModeTab registered = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("morefrogs", name),
                FabricCreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.morefrogs." + name))
                        .icon(() -> new ItemStack(icon.get()))
                        .displayItems((parameters, output) -> displayItems.accept(parameters, output::accept))
                        .build());
        return () -> registered;
    }

    @Override
    public void registerFuel(Supplier<? extends Item> item, int ticks) {
        // Burn time is added through an event listener, so item.get() runs when fuel values are
        // built, not now; each call adds one more listener.
        FuelValueEvents.BUILD.register((builder, context) -> {
            builder.add(item.get(), ticks);
        });
    }

    @Override
    public void registerCompostable(Supplier<? extends Item> item, float chance) {
        // Unlike registerFuel, the item is resolved immediately, so it must be registered before
        // this call.
        CompostableRegistry.INSTANCE.add(item.get(), chance);
    }

    @Override
    public void registerOxidizablePair(String baseName, String nextName) {
        Block base = getBlockSafely(baseName);
        Block next = getBlockSafely(nextName);

        // If either name is missing from the block registry this does nothing; the same guard
        // recurs in each pair method below.
        if (base != null && next != null) {
            OxidizableBlocksRegistry.registerNextStage(base, next);
        }
    }

    @Override
    public void registerWaxablePair(String baseName, String waxedName) {
        Block base = getBlockSafely(baseName);
        Block waxed = getBlockSafely(waxedName);

        if (base != null && waxed != null) {
            OxidizableBlocksRegistry.registerWaxable(base, waxed);
        }
    }

    @Override
    public void registerStrippablePair(String baseName, String strippedName) {
        Block base = getBlockSafely(baseName);
        Block stripped = getBlockSafely(strippedName);

        if (base != null && stripped != null) {
            StrippableBlockRegistry.register(base, stripped);
        }
    }

    /** Looks up a block by name (namespaced or in this mod's namespace); null if not registered. */
    private Block getBlockSafely(String name) {
        // A colon marks a full id: "minecraft:stone" is parsed as given, while "skybox" becomes
        // morefrogs:skybox.
        Identifier id = name.contains(":") ? Identifier.parse(name)
                : Identifier.fromNamespaceAndPath("morefrogs", name);

        // An absent entry becomes null rather than an exception, which is the value every caller
        // checks for.
        return BuiltInRegistries.BLOCK.get(id).map(Holder.Reference::value).orElse(null);
    }

    @Override
    public void registerFlammable(String blockName, int igniteOdds, int burnOdds) {
        Block block = getBlockSafely(blockName);
        if (block != null) {
            // The odds go unchanged into Fabric's default flammability registry.
            FlammableBlockRegistry.getDefaultInstance().add(block, igniteOdds, burnOdds);
        }
    }

    @Override
    public void registerFlattenable(String baseName, String flattenedName) {
        Block base = getBlockSafely(baseName);
        Block flattened = getBlockSafely(flattenedName);
        if (base != null && flattened != null) {
            // Only the flattened block's default state is stored, so the result always has default
            // property values.
            FlattenableBlockRegistry.register(base, flattened.defaultBlockState());
        }
    }

    @Override
    public void registerTillable(String baseName, String tilledName) {
        Block base = getBlockSafely(baseName);
        Block tilled = getBlockSafely(tilledName);
        if (base != null && tilled != null) {
            // Tilling applies only when the block above is air, and it turns the block into the
            // tilled block's default state.
            TillableBlockRegistry.register(
                    base,
                    HoeItem::onlyIfAirAbove,
                    HoeItem.changeIntoState(tilled.defaultBlockState()));
        }
    }
}
