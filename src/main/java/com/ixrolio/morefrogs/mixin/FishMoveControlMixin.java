/*
 * Runs updateFloating before every tick of the target move control, but only when the shadowed
 * field_6731 is a class_7110 in the class_1937.field_25180 world. The injection never cancels, so
 * the original tick still runs after it.
 */
package com.ixrolio.morefrogs.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1335;
import net.minecraft.class_1422;
import net.minecraft.class_1937;
import net.minecraft.class_2404;
import net.minecraft.class_3486;
import net.minecraft.class_3726;
import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = {"net.minecraft.entity.passive.FishEntity$FishMoveControl"})
public class FishMoveControlMixin extends class_1335 {
    @Shadow @Final private class_1422 field_6731;

    public FishMoveControlMixin(class_1308 entity) {
        super(entity);
    }

    @Inject(
            at = @At("HEAD"),
            method = {"tick()V"}
    )
    private void tick(CallbackInfo ci) {
        if ((Object)this.field_6731 instanceof class_7110) {
            if (field_6731.field_6002.method_27983().equals(class_1937.field_25180)) {
                updateFloating();
            }
        }
    }

    // Keeps the fish resting on the lava surface, or pushes it upwards while submerged
    private void updateFloating() {
        if (this.field_6731.method_5771()) {
            class_3726 entityShapeContext = class_3726.method_16195(this.field_6731);
            // Both tests must pass for the entity to settle: method_16192 must hold for
            // class_2404.field_24412 at the current position, and the fluid state at method_10084
            // of that position must not carry the class_3486.field_15518 tag.
            if (entityShapeContext.method_16192(class_2404.field_24412, this.field_6731.method_24515(), true) && !this.field_6731.field_6002.method_8316(this.field_6731.method_24515().method_10084()).method_15767(class_3486.field_15518)) {
                this.field_6731.method_24830(true);
            } else {
                // Halving and then adding 0.05 pulls vertical speed toward 0.1 over repeated
                // ticks, because v = 0.5v + 0.05 settles at 0.1. For example, -0.2 becomes -0.05,
                // then 0.025, then 0.0625, while sideways speed halves on each tick.
                this.field_6731.method_18799(this.field_6731.method_18798().method_1021(0.5D).method_1031(0.0D, 0.05D, 0.0D));
            }
        }
    }
}
