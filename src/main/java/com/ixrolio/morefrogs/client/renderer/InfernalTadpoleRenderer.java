/*
 * Draws the infernal tadpole as a mob renderer. The model comes from a shared model layer, and
 * every tadpole gets the same texture under the morefrogs namespace.
 */
package com.ixrolio.morefrogs.client.renderer;

import com.ixrolio.morefrogs.entities.infernaltadpole.InfernalTadpole;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class InfernalTadpoleRenderer extends MobRenderer<InfernalTadpole, InfernalTadpoleModel<InfernalTadpole>> {

    private static final ResourceLocation INFERNAL_TADPOLE_TEXTURE = new ResourceLocation("morefrogs", "textures/entity/infernal_tadpole.png");

    public InfernalTadpoleRenderer(EntityRendererProvider.Context context) {
        // The model is built from the layer ModelLayers.f_233549_, taken from the context. The
        // 0.14F argument is the shadow radius that MobRenderer takes.
        super(context, new InfernalTadpoleModel<>(context.m_174023_(ModelLayers.f_233549_)), 0.14F);
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(InfernalTadpole infernalTadpole) {
        // The texture ignores the entity's state, so every tadpole looks the same.
        return INFERNAL_TADPOLE_TEXTURE;
    }
}
