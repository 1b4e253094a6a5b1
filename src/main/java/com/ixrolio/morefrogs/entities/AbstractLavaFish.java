/*
 * Provides the base for fish-like mobs. It keeps two synced flags, FROM_BUCKET and JUMPING, which
 * are written to and read from NBT under matching keys. It installs its own FishMoveControl and a
 * LavaBoundPathNavigation. Goal setup adds panic, player avoidance and a FishSwimGoal that other
 * code can reach through a public field. Movement and the per-tick update branch on environment
 * checks: one branch damps the velocity and lets the fish sink, the other makes it flop. Bucket
 * pickup, saving and loading go through BucketableLava's static helpers.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.entities.infernaltadpole.ai.FishSwimGoal;
import com.ixrolio.morefrogs.entities.infernaltadpole.ai.LavaBoundPathNavigation;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLavaFish extends LavaAnimal implements BucketableLava {
    /**
     * Both Boolean accessors are registered against this class. m_8097_ gives them their false
     * defaults, and those must exist before fromBucket or getIsJumping read them.
     */
    private static final EntityDataAccessor<Boolean> FROM_BUCKET = SynchedEntityData.m_135353_(AbstractLavaFish.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> JUMPING = SynchedEntityData.m_135353_(AbstractLavaFish.class, EntityDataSerializers.f_135035_);

    /**
     * Stays null until m_8099_ builds the goal, so callers must allow for null before goal setup.
     */
    @Nullable
    public FishSwimGoal fishSwimGoal;

    public AbstractLavaFish(EntityType<? extends AbstractLavaFish> entityType, Level world) {
        super(entityType, world);
        // Replaces the inherited move control, so every movement request goes through
        // FishMoveControl below.
        this.f_21342_ = new FishMoveControl(this);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Takes 65% of the dimensions' f_20378_, so a value of 0.4 gives 0.26.
        return entityDimensions.f_20378_ * 0.65F;
    }

    /**
     * Starts from Mob's attribute builder and sets only f_22276_, to 3.0.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 3.0D)
                .m_22265_();
    }

    @Override
    public boolean m_8023_() {
        // A fish that came from a bucket returns true even when the parent returns false.
        return super.m_8023_() || this.fromBucket();
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        // The distance is ignored. The result is true only when the fish did not come from a
        // bucket and m_8077_ is false.
        return !this.fromBucket() && !this.m_8077_();
    }

    public int m_5792_() {
        return 8;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(FROM_BUCKET, false);
        this.f_19804_.m_135372_(JUMPING, false);
    }

    @Override
    public boolean fromBucket() {
        return this.f_19804_.m_135370_(FROM_BUCKET);
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
        this.f_19804_.m_135381_(FROM_BUCKET, fromBucket);
    }

    public void setIsJumping(boolean isJumping) {
        this.f_19804_.m_135381_(JUMPING, isJumping);
    }

    public boolean getIsJumping() {
        return this.f_19804_.m_135370_(JUMPING);
    }
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // These key strings must match the ones read back in m_7378_, or the flags reset on load.
        compoundTag.m_128379_("FromBucket", this.fromBucket());
        compoundTag.m_128379_("isJumping", this.getIsJumping());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setFromBucket(compoundTag.m_128471_("FromBucket"));
        this.setIsJumping(compoundTag.m_128471_("isJumping"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // A new goal is made on each setup and kept in the field. Its flags are set after it is
        // added, at the end of this method.
        this.fishSwimGoal = new FishSwimGoal(this);

        // In the goal selector a lower number runs first, so panic (0) beats avoiding players
        // within 8.0 blocks (2), which beats swimming (3).
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.6D, 1.4D, EntitySelector.f_20408_::test));
        this.f_21345_.m_25352_(3, this.fishSwimGoal);
        this.fishSwimGoal.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @SuppressWarnings("deprecation")
    @NotNull
    protected PathNavigation m_6037_(Level level) {
        return new LavaBoundPathNavigation(this, level);
    }

    @Override
    public void m_7023_(@NotNull Vec3 travelVector) {
        // When both checks pass, the fish gets a small 0.01 push along travelVector, moves, and
        // keeps only 90% of its velocity. With no target it also loses 0.005 of vertical speed on
        // each call. For example, a vertical speed of 0.1 becomes 0.09 after damping and then
        // 0.085.
        if (this.m_21515_() && this.m_20077_()) {
            this.m_19920_(0.01F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_8107_() {
        if (this.m_20069_()) {
            // On each call while m_20069_ holds, the fish takes 4.0 damage from the m_269233_
            // source.
            this.m_6469_(this.m_269291_().m_269233_(), 4.0F);
        }

        // This is a flop, needing all three checks. It adds 0.4 upward and a random sideways kick
        // in [-0.05, 0.05) per axis. A random value of 0.75 gives (1.5 - 1) × 0.05 = 0.025.
        if (!this.m_20077_() && this.m_20096_() && this.f_19863_) {
            this.m_20256_(this.m_20184_().m_82520_((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.f_19796_.m_188501_() * 2.0F - 1.0F) * 0.05F));
            this.m_6853_(false);
            this.f_19812_ = true;
            this.m_5496_(this.getFlopSound(), this.m_6121_(), this.m_6100_());
        }

        // The parent runs after the flop, so the added velocity is already set when it runs.
        super.m_8107_();
    }

    @Override
    @NotNull
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // If BucketableLava returns a pickup result, that is used; if it returns empty, the
        // parent's interaction result is used instead.
        return BucketableLava.bucketMobPickup(pPlayer, pHand, this).orElse(super.m_6071_(pPlayer, pHand));
    }

    public boolean m_5825_() {
        return true;
    }

    @Override
    public void saveToBucketTag(@NotNull ItemStack stack) {
        BucketableLava.saveDefaultDataToBucketTag(this, stack);
    }

    @Override
    public void loadFromBucketTag(@NotNull CompoundTag tag) {
        BucketableLava.loadDefaultDataFromBucketTag(this, tag);
    }

    @NotNull
    @Override
    public SoundEvent getPickupSound() {
        return SoundEvents.f_11782_;
    }

    protected boolean canRandomSwim() {
        return true;
    }

    /**
     * Subclasses supply the sound played on each flop in m_8107_.
     */
    protected abstract SoundEvent getFlopSound();

    @NotNull
    protected SoundEvent m_5501_() {
        return SoundEvents.f_11938_;
    }

    /**
     * The empty body makes this callback do nothing for this fish.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * Runs each movement update. While in fluid tag f_13132_, the fish gets 0.005 of upward lift,
     * which can cancel the 0.005 sink applied during travel. While MOVE_TO is active and
     * navigation is not done, the fish adjusts its speed, climbs and turns toward the target.
     * Otherwise its speed is set to zero.
     */
    static class FishMoveControl extends MoveControl {
        private final PathfinderMob fish;

        FishMoveControl(PathfinderMob pFish) {
            super(pFish);
            this.fish = pFish;
        }

        public void m_8126_() {

            if (this.fish.m_204029_(FluidTags.f_13132_)) {
                this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
            }

            if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.fish.m_21573_().m_26571_()) {
                // The target speed is the requested speed modifier times the mob's f_22279_
                // attribute.
                float speed = (float) (this.f_24978_ * this.fish.m_21133_(Attributes.f_22279_));
                this.fish.m_7910_(Mth.m_14179_(0.125F, this.fish.m_6113_(), speed));
                double dx = this.f_24975_ - this.fish.m_20185_();
                double dy = this.f_24976_ - this.fish.m_20186_();
                double dz = this.f_24977_ - this.fish.m_20189_();
                // With dy non-zero, distance is positive, so the division is safe; the push scales
                // with the vertical share of the distance.
                if (dy != 0.0D) {
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    this.fish.m_20256_(this.fish.m_20184_().m_82520_(0.0D, this.fish.m_6113_() * (dy / distance) * 0.1D, 0.0D));
                }

                // With no horizontal offset there is no heading to face, so the rotation is left
                // as it is.
                if (dx != 0.0D || dz != 0.0D) {
                    // Multiplying by 180/π turns the angle from radians into degrees, and 90 is
                    // then subtracted to get the yaw.
                    float yRot = (float)(Mth.m_14136_(dz, dx) * (180F / (float)Math.PI)) - 90.0F;
                    this.fish.m_146922_(this.m_24991_(this.fish.m_146908_(), yRot, 90.0F));
                    // The second rotation field is copied from the new yaw so the two stay equal.
                    this.fish.f_20883_ = this.fish.m_146908_();
                }

            } else {
                this.fish.m_7910_(0.0F);
            }
        }
    }
}
