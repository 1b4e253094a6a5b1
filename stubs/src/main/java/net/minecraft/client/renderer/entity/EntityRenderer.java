// Stand-in for Minecraft's EntityRenderer: says which texture an entity is drawn with. Nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends LivingEntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract Identifier getTextureLocation(S state);
}
