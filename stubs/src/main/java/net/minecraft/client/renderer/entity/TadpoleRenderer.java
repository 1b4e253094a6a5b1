// Stand-in for Minecraft's TadpoleRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.frog.Tadpole;

public class TadpoleRenderer extends EntityRenderer<Tadpole, LivingEntityRenderState> {
    private static final Identifier TADPOLE_LOCATION = Identifier.withDefaultNamespace("textures/entity/tadpole/tadpole.png");

    /**
     * Unlike Minecraft's, no tadpole model is built here; only the texture is given.
     */
    public TadpoleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return TADPOLE_LOCATION;
    }
}
