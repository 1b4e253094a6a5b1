/*
 * Client-only hook on the end of class_897's getBlockLight that sets the result to 15 for
 * class_7102 entities whose method_41354 value is one of three MoreFrogsMod constants.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.MoreFrogsMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_7102;
import net.minecraft.class_7106;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public class EntityRendererMixin<T extends class_1297> {

    /**
     * TAIL runs after the original value is computed, and cancellable is needed for setReturnValue
     * to replace it.
     */
    @Inject(method = "getBlockLight", at = @At("TAIL"), cancellable = true)
    protected void getBlockLight(T entity, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        if (entity instanceof class_7102 frogEntity) {
            class_7106 frogVariant = frogEntity.method_41354();
            // Any other variant keeps the computed value.
            if ((frogVariant.equals(MoreFrogsMod.SCULK) || frogVariant.equals(MoreFrogsMod.SPIRIT) || frogVariant.equals(MoreFrogsMod.ENDER))) {
                // 15 is the top of the block light range, so these entities render fully lit
                // whatever their surroundings.
                cir.setReturnValue(15);
            }
        }
    }
}
