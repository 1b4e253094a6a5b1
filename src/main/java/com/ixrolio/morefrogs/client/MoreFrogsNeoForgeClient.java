/*
 * Client-only wiring for the mod's visuals. It binds each of the three tadpole entity types to the
 * shared tadpole renderer, each with its own texture, and registers one fluid model for the super
 * hot water source and flowing fluids. The setup hook is empty. Because of `@EventBusSubscriber`
 * with `Dist.CLIENT`, the static handlers are only registered on the client side.
 */
package com.ixrolio.morefrogs.client;

import com.ixrolio.morefrogs.client.renderer.MFTadpoleRenderer;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;

@EventBusSubscriber(modid = "morefrogs", value = Dist.CLIENT)
public class MoreFrogsNeoForgeClient {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each factory takes the renderer context and builds the same renderer class with a
        // different texture. The texture path here is the full file path, including `textures/`
        // and `.png`, and the `.get()` calls resolve the registered entity types when this event
        // runs.
        event.registerEntityRenderer(MFEntities.NETHER_TADPOLE.get(), ctx -> new MFTadpoleRenderer(ctx, Identifier.fromNamespaceAndPath("morefrogs", "textures/entity/tadpole/nether_tadpole.png")));
        event.registerEntityRenderer(MFEntities.END_TADPOLE.get(), ctx -> new MFTadpoleRenderer(ctx, Identifier.fromNamespaceAndPath("morefrogs", "textures/entity/tadpole/end_tadpole.png")));
        event.registerEntityRenderer(MFEntities.OVERWORLD_TADPOLE.get(), ctx -> new MFTadpoleRenderer(ctx, Identifier.fromNamespaceAndPath("morefrogs", "textures/entity/tadpole/overworld_tadpole.png")));
    }

    @SubscribeEvent
    public static void registerFluidModels(RegisterFluidModelsEvent event) {
        // Fluid sprites are named by their path under `block/`, without the `textures/` prefix or
        // `.png` suffix used for the tadpole textures above.
        Material stillMaterial = new Material(Identifier.fromNamespaceAndPath("morefrogs", "block/super_hot_water_still"));
        Material flowingMaterial = new Material(Identifier.fromNamespaceAndPath("morefrogs", "block/super_hot_water_flow"));
        Material overlayMaterial = new Material(Identifier.fromNamespaceAndPath("morefrogs", "block/super_hot_water_overlay"));

        FluidModel.Unbaked model = new FluidModel.Unbaked(
                stillMaterial,
                flowingMaterial,
                overlayMaterial,
                null // tint
        );

        // One model is registered for both fluids, so the source and flowing forms render with the
        // same still, flow and overlay sprites.
        event.register(model, MFFluids.SUPER_HOT_WATER.get(), MFFluids.FLOWING_SUPER_HOT_WATER.get());
    }

}
