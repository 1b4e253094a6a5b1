/*
 * Sets up client-side rendering. Both blocks go on the same layer returned by
 * class_1921.method_23583, and the LIGHT_AT_THE_END block-entity type is linked to its renderer.
 */
package com.ixrolio.morefrogs.client;

import com.ixrolio.morefrogs.client.renderer.LightAtTheEndBlockEntityRenderer;
import com.ixrolio.morefrogs.common.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.common.registry.ModBlockEntities;
import com.ixrolio.morefrogs.common.registry.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.class_1921;

public class MoreFrogsModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), ModBlocks.LIGHT_AT_THE_END);
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), SkyboxBlock.SKYBOX_BLOCK);
        // A constructor reference is passed as the factory, so this method builds no renderer
        // itself.
        BlockEntityRendererRegistry.register(ModBlockEntities.LIGHT_AT_THE_END, LightAtTheEndBlockEntityRenderer::new);
    }
}
