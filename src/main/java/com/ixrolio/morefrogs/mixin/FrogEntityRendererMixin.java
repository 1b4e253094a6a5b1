/*
 * Client-only mixin into class_7213. At the end of its constructor it adds a
 * FrogEntityFeatureRenderer built around the renderer itself. It also defines method_4055 and
 * method_3921, and both return super.method_4071 after casting the argument to class_1308.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.client.renderer.entity.FrogEntityFeatureRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_5617;
import net.minecraft.class_7102;
import net.minecraft.class_7198;
import net.minecraft.class_7213;
import net.minecraft.class_927;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_7213.class)
public abstract class FrogEntityRendererMixin extends class_927<class_7102, class_7198<class_7102>> {

    /**
     * Passes all three arguments unchanged to the class_927 constructor.
     */
    public FrogEntityRendererMixin(class_5617.class_5618 context, class_7198<class_7102> entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    /**
     * Runs after the target constructor finishes, so the feature is added once per renderer
     * instance, after the target's own setup.
     */
    @Inject(method = "<init>", at=@At("TAIL"))
    private void init(CallbackInfo ci){
        this.method_4046(new FrogEntityFeatureRenderer<>(this));
    }
    /**
     * The argument must be a class_1308, or the cast throws ClassCastException.
     */
    protected boolean method_4055(class_1309 livingEntity) {
        return super.method_4071((class_1308)livingEntity);
    }
    /**
     * Does the same delegation as method_4055 for a class_1297 argument, with the same cast
     * requirement.
     */
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308)entity);
    }
}
