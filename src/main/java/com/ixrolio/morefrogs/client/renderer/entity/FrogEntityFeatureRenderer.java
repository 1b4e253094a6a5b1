/*
 * A client-only feature layer for frog entities. Its render override has an empty body, so as
 * shown it adds no drawing. renderFlower draws frogState either with a supplied frogModel or by
 * handing it to the render manager.
 */
package com.ixrolio.morefrogs.client.renderer.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7102;
import net.minecraft.class_7198;
import net.minecraft.class_776;

@Environment(EnvType.CLIENT)
public final class FrogEntityFeatureRenderer <T extends class_7102> extends class_3887<T, class_7198<T>> {

    public FrogEntityFeatureRenderer(class_3883<T, class_7198<T>> featureRendererContext) {
        super(featureRendererContext);
    }

    /**
     * The empty body returns at once for every frog, whatever the light, limb, tick or head
     * values.
     */
    @Override
    public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T frogEntity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
    }
    /**
     * When renderAsModel is true, frogModel is drawn through the object from method_3350. It uses
     * a buffer built from class_1723.field_21668, and the three float arguments are fixed at 0.0.
     * When false, method_3353 gets frogState, the matrices and buffers, and frogModel is ignored.
     */
    private void renderFlower(class_4587 matrices, class_4597 vertexConsumers, int light, boolean renderAsModel, class_776 blockRenderManager, class_2680 frogState, int overlay, class_1087 frogModel) {
        if (renderAsModel) {
            blockRenderManager.method_3350().method_3367(matrices.method_23760(), vertexConsumers.getBuffer(class_1921.method_23287(class_1723.field_21668)), frogState, frogModel, 0.0f, 0.0f, 0.0f, light, overlay);
        } else {
            blockRenderManager.method_3353(frogState, matrices, vertexConsumers, light, overlay);
        }
    }
}
