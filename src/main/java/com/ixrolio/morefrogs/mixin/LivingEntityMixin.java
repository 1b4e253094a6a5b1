/*
 * Hooks LivingEntity damage and movement to give frog variants their traits. At the head of hurt,
 * fire-immune variants cancel three damage types and DUSK_AND_DAWN cancels one. POISON_DART, when
 * hit under the right conditions, gives an effect to a player attacker holding f_41852_ and ends
 * the call. At the head of travel, a DUSK_AND_DAWN frog's downward speed is halved before the
 * normal movement code runs.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.registry.MFVariants;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    protected LivingEntityMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z", cancellable = true)
    public void hurt(final DamageSource source, final float amount, CallbackInfoReturnable<Boolean> cir) {
        // At runtime the mixed-in instance is a LivingEntity, so this cast always holds.
        LivingEntity entity = (LivingEntity) (Object) this;
        if (entity instanceof Frog frog) {
            FrogVariant frogVariant = frog.m_28554_();
            if (morefrogs$isFireImmuneFrog(frogVariant)) {
                // Setting a return value on this cancellable head injection skips the whole hurt
                // method, so the frog takes no damage and the caller sees false. Any damage type
                // other than these three proceeds as usual.
                if (source.m_276093_(DamageTypes.f_268468_) ||
                        source.m_276093_(DamageTypes.f_268631_) ||
                        source.m_276093_(DamageTypes.f_268546_)) {
                    cir.setReturnValue(false);
                }
            } else if (frogVariant.equals(MFVariants.DUSK_AND_DAWN.get())) {
                if (source.m_276093_(DamageTypes.f_268671_)) {
                    cir.setReturnValue(false);
                }
            } else if (frogVariant.equals(MFVariants.POISON_DART.get())) {
                // All three must hold: m_19390_ false, the source of type f_268464_, and not of
                // type f_268534_.
                if (!source.m_19390_() &&
                        source.m_276093_(DamageTypes.f_268464_) &&
                        !source.m_276093_(DamageTypes.f_268534_)) {
                    morefrogs$applyPoisonToAttacker(source, cir);
                }
            }
        }
    }

    /**
     * Same four variants as FrogMixin's special list, so the two lists must change together.
     */
    @Unique
    private boolean morefrogs$isFireImmuneFrog(FrogVariant variant) {
        return variant.equals(MFVariants.INFERNAL.get()) ||
                variant.equals(MFVariants.WARPED.get()) ||
                variant.equals(MFVariants.CRIMSON.get()) ||
                variant.equals(MFVariants.SPIRIT.get());
    }

    @Unique
    private void morefrogs$applyPoisonToAttacker(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        // The source's m_7639_ result is cast before the player check.
        LivingEntity attacker = (LivingEntity) source.m_7639_();
        if (attacker instanceof ServerPlayer player) {
            ItemStack itemStack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (itemStack.m_150930_(Items.f_41852_)) {
                // The effect lasts 400 ticks at amplifier 2 and is ambient, visible and shown with
                // an icon.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 2, true, true, true));
                // Returning true skips the rest of hurt: the frog takes no damage, yet the caller
                // is told the hit landed. When the attacker is not a matching player, hurt runs
                // normally.
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "travel")
    public void travel(Vec3 travelVector, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object)this;
        // Only runs when m_21515_ or m_6109_ is true for the entity.
        if (entity.m_21515_() || entity.m_6109_()) {
            if (entity instanceof Frog frog) {
                FrogVariant frogVariant = frog.m_28554_();
                // Only negative vertical speed is changed: for example -0.6 becomes -0.3, while
                // upward or zero speed is left as it is.
                if (frogVariant.equals(MFVariants.DUSK_AND_DAWN.get()) && entity.m_20184_().f_82480_ < 0.0) {
                    entity.m_20334_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_ * 0.5, entity.m_20184_().f_82481_);
                }
            }
        }
    }
}
