/*
 * Sets up the mod on Forge by calling the shared MoreFrogs.init() first and then attaching every
 * deferred register to the mod event bus, so their entries are created when Forge fires the
 * registry events. Listeners on that bus then supply the tadpole's attributes, build the creative
 * tab from whatever the block and item registers hold, and run common setup. The nested
 * ClientModEvents class binds the renderers for the tadpole and the block entity. The bucket item
 * lives on the shared ITEMS register, which is why VerySpecialItems.init() must run during
 * construction, before the registry events fire.
 */
package com.ixrolio.morefrogs.forge;

import com.ixrolio.morefrogs.MoreFrogs;
import com.ixrolio.morefrogs.client.renderer.InfernalTadpoleRenderer;
import com.ixrolio.morefrogs.client.renderer.LightAtTheEndBlockEntityRenderer;
import com.ixrolio.morefrogs.entities.infernaltadpole.InfernalTadpole;
import com.ixrolio.morefrogs.forge.specialmojangregistry.VerySpecialItems;
import com.ixrolio.morefrogs.loot.MoreFrogsLootModifiers;
import com.ixrolio.morefrogs.loot.conditions.FrogVariantConditionSerializer;
import com.ixrolio.morefrogs.platform.forge.CommonPlatformHelperImpl;
import com.ixrolio.morefrogs.registry.MFBlockEntities;
import com.ixrolio.morefrogs.registry.MFEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod("morefrogs")
public final class MoreFrogsForge {

    /**
     * Deferred register for loot condition types in the "morefrogs" namespace; it creates nothing
     * until it is attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITION_TYPES = DeferredRegister.create(Registries.f_256976_, "morefrogs");
    /**
     * The type wraps FrogVariantConditionSerializer. Calling get() on this holder before the loot
     * condition registry event has fired fails.
     */
    public static final RegistryObject<LootItemConditionType> FROG_VARIANT_CONDITION = LOOT_CONDITION_TYPES.register("frog_variant_condition", () -> new LootItemConditionType(new FrogVariantConditionSerializer()));

    public MoreFrogsForge() {

        // Runs the shared init before any register is attached, so anything it sets up exists
        // before the platform registers are bound.
        MoreFrogs.init();
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        CommonPlatformHelperImpl.ENTITIES.register(bus);
        CommonPlatformHelperImpl.BLOCKS.register(bus);
        CommonPlatformHelperImpl.ITEMS.register(bus);
        // The empty init() only loads the class, whose static field adds the bucket entry to
        // ITEMS; adding it still works here because the registry events have not fired yet.
        VerySpecialItems.init();
        CommonPlatformHelperImpl.BLOCK_ENTITIES.register(bus);
        CommonPlatformHelperImpl.SOUNDS.register(bus);
        CommonPlatformHelperImpl.VARIANTS.register(bus);
        MoreFrogsLootModifiers.register(bus);
        LOOT_CONDITION_TYPES.register(bus);

        // Each method reference is dispatched by its parameter's event type on the mod bus.
        bus.addListener(this::onAttributeCreate);
        bus.addListener(this::addCreativeModeTab);
        bus.addListener(this::setup);

        // Registers this instance on the game bus, which picks up its @SubscribeEvent instance
        // method for server start.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void onAttributeCreate(EntityAttributeCreationEvent event){
        // Maps the tadpole entity type to the attribute set built from
        // InfernalTadpole.createAttributes().
        event.put(MFEntities.INFERNAL_TADPOLE.get(), InfernalTadpole.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onServerAboutToStartEvent(ServerAboutToStartEvent event) {

    }


    private void addCreativeModeTab(RegisterEvent event) {
        // RegisterEvent fires once per registry. register with a key runs the helper only for the
        // registry that key names, so the events for the other registries pass through untouched.
        event.register(Registries.f_279569_, helper -> {
            // Blocks come first and then items, each in register entry order. get() on every entry
            // requires its registry to be filled by the time this runs. The populator rejects empty
            // and repeated stacks, so a block with no item and an item already listed are skipped.
            List<ItemStack> stacks = new ArrayList<>();
            for (RegistryObject<Block> registeredBlock : CommonPlatformHelperImpl.BLOCKS.getEntries()) {
                Block block = registeredBlock.get();
                ItemStack stack = new ItemStack(block);
                if (!stack.m_41619_()) {
                    stacks.add(stack);
                }
            }
            // Example: if ITEMS holds the item form of a block already added above, noneMatch
            // finds it in stacks and skips it. That leaves one stack per item.
            for (RegistryObject<Item> registeredItem : CommonPlatformHelperImpl.ITEMS.getEntries()) {
                Item item = registeredItem.get();
                if (stacks.stream().noneMatch(stack -> stack.m_41720_() == item)) {
                    stacks.add(new ItemStack(item));
                }
            }

            // The stack list is built once, when the tab is registered, and the display lambda
            // reuses it. The icon supplier is read lazily, so the bucket holder only has to
            // resolve when the icon is first needed.
            CreativeModeTab tab = CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.morefrogs.tab"))
                    .m_257737_(()-> new ItemStack(VerySpecialItems.INFERNAL_TADPOLE_BUCKET_FORGE.get()))
                        .m_257501_((arg, populator) -> populator.m_246601_(stacks))
                        .m_257652_();

            // Registered under the MoreFrogs.TAB key, so shared code can refer to the tab by that
            // key.
            helper.register(MoreFrogs.TAB, tab);
        });
    }

    /**
     * The annotation registers these static methods on the mod bus without any call from the
     * constructor.
     */
    @Mod.EventBusSubscriber(modid = "morefrogs", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents
    {

        /**
         * This handler and the next one both handle RegisterRenderers. This one binds the block
         * entity renderer, and the next binds the entity renderer.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(MFBlockEntities.LIGHT_AT_THE_END.get(), LightAtTheEndBlockEntityRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(final EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(MFEntities.INFERNAL_TADPOLE.get(), InfernalTadpoleRenderer::new);
        }
    }



    private void setup(FMLCommonSetupEvent event) {

        event.enqueueWork(() -> {

        });
    }
}
