/*
 * Gives four MoreFrogsMod variants (INFERNAL, WARPED, CRIMSON and SPIRIT) their own behaviour on
 * class_7102, and picks a variant when the frog spawns. The same four-way test gates the
 * setVariant hook, the method_26319 and method_5809 overrides and the tick hook, so adding a
 * variant to that group means editing all four checks. During initialize, injectFrogs chooses the
 * variant from the world, the height and the biome tags, and each method_41353 call it makes
 * triggers the setVariant hook.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.MoreFrogsMod;

import java.util.Objects;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2404;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_6880;
import net.minecraft.class_7;
import net.minecraft.class_7102;
import net.minecraft.class_7106;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_7102.class, priority = 1001)
public abstract class FrogEntityMixin extends class_1429 {
    @Shadow public abstract class_7106 method_41354();

    protected FrogEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(
            at = @At(value = "TAIL"),
            method = {"setVariant"}
    )
    private void init(CallbackInfo ci) {
        // Runs at the end of each method_41353 call (injectFrogs and loading), so the variant
        // just set is checked here.
        if (this.method_41354().equals(MoreFrogsMod.INFERNAL) || this.method_41354().equals(MoreFrogsMod.WARPED) || this.method_41354().equals(MoreFrogsMod.CRIMSON) || this.method_41354().equals(MoreFrogsMod.SPIRIT)) {
            // Both calls pass 0.0F. Switching to another variant later does not restore the
            // earlier values, because this hook has no branch for the other variants.
            method_5941(class_7.field_9, 0.0F);
            method_5941(class_7.field_3, 0.0F);
        }
    }

    @Override
    public boolean method_26319(class_3610 fluidState) {
        // Replaces the target's answer instead of extending it: the four variants return true only
        // for fluids tagged class_3486.field_15518, and every other variant returns false for any
        // fluid.
        if (this.method_41354().equals(MoreFrogsMod.INFERNAL) || this.method_41354().equals(MoreFrogsMod.WARPED) || this.method_41354().equals(MoreFrogsMod.CRIMSON) || this.method_41354().equals(MoreFrogsMod.SPIRIT)) {
            return fluidState.method_15767(class_3486.field_15518);
        }
        return false;
    }

    @Inject(
            at = @At(value = "TAIL"),
            method = {"tick"}
    )
    private void tick(CallbackInfo ci) {
        // Runs after the original tick body, so updateFloating changes velocity or field_5952
        // after the tick's own movement.
        if (this.method_41354().equals(MoreFrogsMod.INFERNAL) || this.method_41354().equals(MoreFrogsMod.WARPED) || this.method_41354().equals(MoreFrogsMod.CRIMSON) || this.method_41354().equals(MoreFrogsMod.SPIRIT)) {
                updateFloating();
        }
    }

    @Override
    public boolean method_5809() {
        if (this.method_41354().equals(MoreFrogsMod.INFERNAL) || this.method_41354().equals(MoreFrogsMod.WARPED) || this.method_41354().equals(MoreFrogsMod.CRIMSON) || this.method_41354().equals(MoreFrogsMod.SPIRIT)) {
            return false;
        }
        else {
            // The null check means a missing field_6002 counts as not client.
            final boolean isClient = this.field_6002 != null && this.field_6002.field_9236;
            // && binds tighter than ||, so this reads !method_5753() && (method_20802() > 0 ||
            // (isClient && method_5795(0))). On the server, with method_20802() at 0, the result
            // is false.
            return !method_5753() && (method_20802() > 0 || isClient && method_5795(0));
        }
    }

    // Keeps the frog resting on the lava surface, or pushes it upwards while submerged
    private void updateFloating() {
        if (this.method_5771()) {
            class_3726 entityShapeContext = class_3726.method_16195(this);
            if (entityShapeContext.method_16192(class_2404.field_24412, this.method_24515(), true) && !this.field_6002.method_8316(this.method_24515().method_10084()).method_15767(class_3486.field_15518)) {
                this.field_5952 = true;
            } else {
                // This is the same update as the fish move control: vertical speed moves toward
                // 0.1, so 0.3 becomes 0.2, and sideways speed halves.
                this.method_18799(this.method_18798().method_1021(0.5D).method_1031(0.0D, 0.05D, 0.0D));
            }
        }
    }

    /**
     * Mixin's INVOKE point places this code just before initialize calls coolDownLongJump.
     */
    @Inject(
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/passive/FrogBrain;coolDownLongJump(Lnet/minecraft/entity/passive/FrogEntity;Lnet/minecraft/util/math/random/Random;)V"
            ),
            method = {"initialize"}
    )
    private void injectFrogs(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt, CallbackInfoReturnable<class_1315> cir) {
        // A variant is chosen here only in a class_3218 world; in any other world the frog keeps
        // the variant it already had.
        if (world instanceof class_3218 serverWorld) {
            class_7102 frogEntity = class_7102.class.cast(this);
            class_6880<class_1959> registryEntry = world.method_23753(frogEntity.method_24515());
            // The chain is ordered and the first match wins. In the class_1937.field_25179 world,
            // a height of 257 gives DUSK_AND_DAWN before any biome tag is read, while 256 falls
            // through. A biome carrying both the sculk and infernal tags becomes SCULK. If nothing
            // matches, no variant is set here.
            if (frogEntity.field_6002.method_27983().equals(class_1937.field_25179) && frogEntity.method_24515().method_10264() > 256) {
                frogEntity.method_41353(MoreFrogsMod.DUSK_AND_DAWN);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_SCULK_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.SCULK);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_INFERNAL_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.INFERNAL);
                // Objects.requireNonNull throws a NullPointerException at this point if
                // method_5996 returns null, before method_6192 is reached.
                Objects.requireNonNull(frogEntity.method_5996(class_5134.field_23721)).method_6192(40.0D);
                Objects.requireNonNull(frogEntity.method_5996(class_5134.field_23716)).method_6192(50.0D);
                // Runs after both base values change, so method_6063 is read with the new values
                // in place; the ENDER branch repeats this with 80.0D.
                frogEntity.method_6033(frogEntity.method_6063());
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_WARPED_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.WARPED);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_POISON_DART_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.POISON_DART);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_CRIMSON_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.CRIMSON);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_WOOD_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.WOOD);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_SPIRIT_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.SPIRIT);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_PURPUR_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.PURPUR);
            } else if (registryEntry.method_40220(MoreFrogsMod.SPAWNS_ENDER_VARIANT_FROGS)) {
                frogEntity.method_41353(MoreFrogsMod.ENDER);
                Objects.requireNonNull(frogEntity.method_5996(class_5134.field_23721)).method_6192(40.0D);
                Objects.requireNonNull(frogEntity.method_5996(class_5134.field_23716)).method_6192(80.0D);
                frogEntity.method_6033(frogEntity.method_6063());
            }
        }
    }
}
