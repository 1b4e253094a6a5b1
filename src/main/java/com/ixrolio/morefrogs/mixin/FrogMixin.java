/*
 * Adds behaviour to the Frog entity for the mod's extra variants. When a frog spawns,
 * finalizeSpawn is hooked to choose a variant from dimension, height and biome tags and to set it
 * through m_28464_. The setVariant hook then clears both fire path maluses for four special
 * variants. Those same four report the f_13132_ fluid as standable, never report themselves as
 * burning, and run a floating routine each tick. Two of the variants also get raised attack and
 * health at spawn.
 */
package com.ixrolio.morefrogs.mixin;

import com.ixrolio.morefrogs.registry.MFTags;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Frog.class)
public abstract class FrogMixin extends Animal {

    /**
     * Shadowed so the mixin can read the frog's current variant.
     */
    @Shadow public abstract FrogVariant m_28554_();

    protected FrogMixin(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Runs after each setVariant (at spawn and on load), so it sees the variant just set. A malus
     * of 0 lets the special variants path through both fire path types.
     */
    @Inject(at = @At("TAIL"), method = "setVariant")
    private void init(final CallbackInfo ci) {
        FrogVariant variant = this.m_28554_();
        // The same four-variant list gates every special behaviour in this class.
        if (morefrogs$isSpecialVariant(variant)) {
            this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
            this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        }
    }

    @Unique
    private boolean morefrogs$isSpecialVariant(FrogVariant variant) {
        return variant.equals(MFVariants.INFERNAL.get()) ||
                variant.equals(MFVariants.WARPED.get()) ||
                variant.equals(MFVariants.CRIMSON.get()) ||
                variant.equals(MFVariants.SPIRIT.get());
    }

    @Override
    public boolean m_203441_(FluidState state) {
        // The result is true only for a special variant in a fluid tagged f_13132_; every other
        // frog gets false for any fluid.
        return morefrogs$isSpecialVariant(this.m_28554_()) &&
                state.m_205070_(FluidTags.f_13132_);
    }

    @Inject(at = @At("TAIL"), method = "tick")
    private void tick(final CallbackInfo ci) {
        if (morefrogs$isSpecialVariant(this.m_28554_())) {
            morefrogs$updateFloating();
        }
    }

    @Override
    public boolean m_6060_() {
        // Special variants always return false here, whatever else holds.
        if (morefrogs$isSpecialVariant(this.m_28554_())) {
            return false;
        }
        // A null level counts as not client side, so only the m_20094_ check can then make the
        // result true.
        boolean isClientSide = this.m_9236_() != null && this.m_9236_().f_46443_;
        return !this.m_5825_() && (this.m_20094_() > 0 || isClientSide && this.m_20291_(0));
    }

    @Unique
    private void morefrogs$updateFloating() {
        // Nothing happens unless m_20077_ holds.
        if (this.m_20077_()) {
            CollisionContext collisionContext = CollisionContext.m_82750_(this);
            // When the shape check passes and the block above is not in the f_13132_ fluid tag,
            // the frog is set on ground. Otherwise the velocity is damped and pushed up.
            if (collisionContext.m_6513_(LiquidBlock.f_54690_, this.m_20183_(), true) &&
                    !this.m_9236_().m_6425_(this.m_20183_().m_7494_()).m_205070_(FluidTags.f_13132_)) {
                this.m_6853_(true);
            } else {
                // The velocity is halved and then lifted by 0.05. For example, (0.2, -0.4, 0)
                // becomes (0.1, -0.15, 0). Repeated ticks move the vertical speed toward 0.1,
                // because 0.5y + 0.05 = y gives y = 0.1.
                this.m_20256_(this.m_20184_().m_82490_(0.5).m_82520_(0.0, 0.05, 0.0));
            }
        }
    }

    /**
     * This is injected just before the FrogAi.initMemories call inside finalizeSpawn. The callback
     * is never completed, so finalizeSpawn still returns its own value.
     */
    @Inject(method = "finalizeSpawn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/frog/FrogAi;initMemories(Lnet/minecraft/world/entity/animal/frog/Frog;Lnet/minecraft/util/RandomSource;)V"))
    private void injectFrogs(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag dataTag, CallbackInfoReturnable<SpawnGroupData> cir) {
        // Spawns that happen through any accessor other than a ServerLevel keep whatever variant
        // they already had.
        if (world instanceof ServerLevel serverLevel) {
            Frog frogEntity = Frog.class.cast(this);
            Holder<Biome> biomeHolder = world.m_204166_(frogEntity.m_20183_());
            FrogVariant variant = morefrogs$determineVariant(frogEntity, biomeHolder);
            // Null means no rule matched, and the variant already set is left alone.
            if (variant != null) {
                frogEntity.m_28464_(variant);
            }
        }
    }

    @Unique
    private FrogVariant morefrogs$determineVariant(Frog frogEntity, Holder<Biome> biomeHolder) {
        // Rules are checked in order and the first match wins, so this dimension-and-height check
        // beats every biome tag. A frog in Level.f_46428_ above 256 becomes DUSK_AND_DAWN even in
        // a sculk-tagged biome.
        if (frogEntity.m_9236_().m_46472_().equals(Level.f_46428_) && frogEntity.m_20183_().m_123342_() > 256) {
            return MFVariants.DUSK_AND_DAWN.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_SCULK_VARIANT_FROGS)) {
            return MFVariants.SCULK.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_INFERNAL_VARIANT_FROGS)) {
            // Attributes are set before the variant is returned. For INFERNAL, attack becomes 40
            // and maximum health 50, and health is then filled to 50.
            morefrogs$setAttributes(frogEntity, 40.0, 50.0);
            return MFVariants.INFERNAL.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_WARPED_VARIANT_FROGS)) {
            return MFVariants.WARPED.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_POISON_DART_VARIANT_FROGS)) {
            return MFVariants.POISON_DART.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_CRIMSON_VARIANT_FROGS)) {
            return MFVariants.CRIMSON.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_WOOD_VARIANT_FROGS)) {
            return MFVariants.WOOD.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_SPIRIT_VARIANT_FROGS)) {
            return MFVariants.SPIRIT.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_PURPUR_VARIANT_FROGS)) {
            return MFVariants.PURPUR.get();
        }
        if (biomeHolder.m_203656_(MFTags.SPAWNS_ENDER_VARIANT_FROGS)) {
            // ENDER gets the same attack as INFERNAL but a maximum health of 80.
            morefrogs$setAttributes(frogEntity, 40.0, 80.0);
            return MFVariants.ENDER.get();
        }
        return null;
    }

    @Unique
    private void morefrogs$setAttributes(Frog frogEntity, double attackDamage, double maxHealth) {
        // requireNonNull throws if the frog lacks either attribute instance, which aborts the rest
        // of spawn finalization.
        Objects.requireNonNull(frogEntity.m_21051_(Attributes.f_22281_)).m_22100_(attackDamage);
        Objects.requireNonNull(frogEntity.m_21051_(Attributes.f_22276_)).m_22100_(maxHealth);
        // Health follows the raised maximum, so the frog spawns unhurt.
        frogEntity.m_21153_(frogEntity.m_21233_());
    }
}
