/*
 * Carries out the platform registry service for NeoForge. Most requests go into deferred registers
 * under "morefrogs", and the suppliers they return resolve only after registration. Flattenable
 * and tillable pairs are stored in two static maps, which a tool-modification listener added by
 * the constructor reads. Name-based methods look blocks up in the live registry, so they only take
 * effect once those blocks exist.
 */
package com.ixrolio.morefrogs.platform;

import com.ixrolio.morefrogs.platform.services.IRegistryHelper;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class NeoForgeRegistryHelper implements IRegistryHelper {

    /**
     * Every register uses the "morefrogs" namespace, and register(bus) attaches each one.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("morefrogs");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("morefrogs");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "morefrogs");
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "morefrogs");
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, "morefrogs");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "morefrogs");
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "morefrogs");
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "morefrogs");

    // Blocks that shovels flatten or hoes till into the mapped state
    private static final Map<Block, BlockState> CUSTOM_FLATTENABLES = new ConcurrentHashMap<>();
    /**
     * Only one converted state is kept per base block, and a later registration for the same base
     * replaces the earlier one.
     */
    private static final Map<Block, BlockState> CUSTOM_TILLABLES = new ConcurrentHashMap<>();

    // Fluid type for super hot water
    public static final Supplier<FluidType> SUPER_HOT_WATER_TYPE = FLUID_TYPES.register("super_hot_water",
            () -> new FluidType(FluidType.Properties.create()
                    .density(958)
                    .viscosity(300)
                    .temperature(373))
    );

    /**
     * These must be attached before registration events fire, otherwise entries queued through the
     * helper methods are never added.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        TABS.register(bus);
        FLUIDS.register(bus);
        FLUID_TYPES.register(bus);
        SOUNDS.register(bus);
        ENTITIES.register(bus);
    }

    /**
     * The listener goes on the game event bus rather than the mod bus. Because the conversion maps
     * are static, every instance shares them.
     */
    public NeoForgeRegistryHelper() {
        NeoForge.EVENT_BUS.addListener(this::onToolModification);
    }

    private void onToolModification(BlockEvent.BlockToolModificationEvent event) {
        Block block = event.getState().getBlock();

        // Any other tool ability leaves the event untouched.
        if (event.getItemAbility() == ItemAbilities.SHOVEL_FLATTEN) {
            BlockState flatState = CUSTOM_FLATTENABLES.get(block);

            // Flattening needs air directly above the clicked block. For example, a mapped block
            // at y 64 with stone at y 65 keeps its normal result.
            if (flatState != null && event.getContext().getLevel().getBlockState(event.getContext().getClickedPos().above()).isAir()) {
                event.setFinalState(flatState);
            }
        } else if (event.getItemAbility() == ItemAbilities.HOE_TILL) {
            BlockState tillState = CUSTOM_TILLABLES.get(block);

            // Tilling uses the vanilla air-above check, so mapped blocks follow the same placement
            // rule as vanilla tillables.
            if (tillState != null && HoeItem.onlyIfAirAbove(event.getContext())) {
                event.setFinalState(tillState);
            }
        }
    }

    @Override
    public ResourceKey<FrogVariant> registerFrogVariant(String name) {
        // Only builds a key such as "morefrogs:<name>", and nothing is registered here.
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        return ResourceKey.create(Registries.FROG_VARIANT, id);
    }

    @Override
    public <T extends Entity> Supplier<EntityType<T>> registerEntity(String name, EntityType.Builder<T> builder) {
        Identifier id = Identifier.fromNamespaceAndPath("morefrogs", name);
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);
        // The entity's key uses the same id as the register entry, and the builder runs only when
        // registration happens.
        return ENTITIES.register(name, () -> builder.build(key));
    }

    @Override
    public BlockSetType registerBlockSetType(BlockSetType type) {
        // Unlike the deferred registers, this registers at once when called.
        return BlockSetType.register(type);
    }

    @Override
    public <T extends Block> Supplier<T> registerBlock(String name, Function<Identifier, T> blockFactory) {
        return BLOCKS.register(name, blockFactory);
    }

    @Override
    public <T extends Item> Supplier<T> registerItem(String name, Function<Identifier, T> itemFactory) {
        return ITEMS.register(name, itemFactory);
    }

    @SafeVarargs
    @Override
    public final <T extends BlockEntity> Supplier<BlockEntityType<T>> registerBlockEntity(String name, BiFunction<BlockPos, BlockState, T> factory, Supplier<? extends Block>... blocks) {
        // The block suppliers are resolved inside the lambda, so the blocks are looked up when the
        // block entity type is created, not when this method is called.
        return BLOCK_ENTITIES.register(name, () -> new BlockEntityType<>(factory::apply, Arrays.stream(blocks).map(Supplier::get).toArray(Block[]::new)));
    }

    @Override
    public WoodType registerWoodType(WoodType type) {
        return WoodType.register(type);
    }

    @Override
    public <T extends Fluid> Supplier<T> registerFluid(String name, Supplier<T> fluid) {
        return FLUIDS.register(name, fluid);
    }

    @Override
    public Supplier<SoundEvent> registerSound(String name, Supplier<SoundEvent> sound) {
        return SOUNDS.register(name, sound);
    }

    @Override
    public Supplier<CreativeModeTab> registerCreativeTab(String name, Supplier<Item> icon, BiConsumer<CreativeModeTab.ItemDisplayParameters, Consumer<ItemLike>> displayItems) {
        // The title key is "itemGroup.morefrogs." plus the name, so "main" gives
        // "itemGroup.morefrogs.main". The icon item is read only when the icon is needed.
        return TABS.register(name, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.morefrogs." + name))
                .icon(() -> new ItemStack(icon.get()))
                .displayItems((parameters, output) -> displayItems.accept(parameters, output::accept))
                .build());
    }

    @Override
    public void registerFuel(Supplier<? extends Item> item, int ticks) {
    }

    @Override
    public void registerCompostable(Supplier<? extends Item> item, float chance) {
    }

    @Override
    public void registerOxidizablePair(String base, String next) {
    }

    @Override
    public void registerWaxablePair(String base, String waxed) {
    }

    @Override
    public void registerStrippablePair(String base, String stripped) {
    }

    @Override
    public void registerFlammable(String blockName, int encouragement, int flammability) {
        Identifier blockId;
        // A name with a colon is taken as a full id such as "minecraft:oak_log", while "frog_log"
        // becomes "morefrogs:frog_log".
        if (blockName.contains(":")) {
            blockId = Identifier.parse(blockName);
        } else {
            blockId = Identifier.fromNamespaceAndPath("morefrogs", blockName);
        }

        // An unknown name leaves block null, so the call quietly does nothing.
        Block block = BuiltInRegistries.BLOCK.get(blockId).map(Holder.Reference::value).orElse(null);
        // The instanceof pattern both checks the fire block's class and binds it for the
        // setFlammable call.
        if (block != null && Blocks.FIRE instanceof FireBlock fireBlock) {
            fireBlock.setFlammable(block, encouragement, flammability);
        }
    }

    @Override
    public void registerFlattenable(String baseBlock, String flattenedBlock) {
        Identifier baseId = baseBlock.contains(":") ? Identifier.parse(baseBlock) : Identifier.fromNamespaceAndPath("morefrogs", baseBlock);
        Identifier flatId = flattenedBlock.contains(":") ? Identifier.parse(flattenedBlock) : Identifier.fromNamespaceAndPath("morefrogs", flattenedBlock);

        Block base = BuiltInRegistries.BLOCK.get(baseId).map(Holder.Reference::value).orElse(null);
        Block flattened = BuiltInRegistries.BLOCK.get(flatId).map(Holder.Reference::value).orElse(null);

        // Both names must resolve, or nothing is stored. The target's default state is stored, so
        // no properties carry over from the clicked block.
        if (base != null && flattened != null) {
            CUSTOM_FLATTENABLES.put(base, flattened.defaultBlockState());
        }
    }

    @Override
    public void registerTillable(String baseBlock, String tilledBlock) {
        Identifier baseId = baseBlock.contains(":") ? Identifier.parse(baseBlock) : Identifier.fromNamespaceAndPath("morefrogs", baseBlock);
        Identifier tillId = tilledBlock.contains(":") ? Identifier.parse(tilledBlock) : Identifier.fromNamespaceAndPath("morefrogs", tilledBlock);

        Block base = BuiltInRegistries.BLOCK.get(baseId).map(Holder.Reference::value).orElse(null);
        Block tilled = BuiltInRegistries.BLOCK.get(tillId).map(Holder.Reference::value).orElse(null);

        // As with flattening, an unresolved base or target records nothing, and the tilled block's
        // default state is what the hoe produces.
        if (base != null && tilled != null) {
            CUSTOM_TILLABLES.put(base, tilled.defaultBlockState());
        }
    }
}
