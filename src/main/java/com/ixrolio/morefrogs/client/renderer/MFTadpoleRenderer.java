/*
 * Draws tadpoles with the vanilla tadpole renderer, swapping in a texture chosen for each renderer
 * instance.
 */
package com.ixrolio.morefrogs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TadpoleRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The vanilla tadpole renderer with the texture it is given.
 */
public class MFTadpoleRenderer extends TadpoleRenderer {
    private final Identifier texture;

    public MFTadpoleRenderer(EntityRendererProvider.Context context, Identifier texture) {
        super(context);
        this.texture = texture;
    }

    /**
     * The render state is ignored, so every tadpole drawn by one instance shows the texture handed
     * to its constructor.
     */
    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return texture;
    }
}
