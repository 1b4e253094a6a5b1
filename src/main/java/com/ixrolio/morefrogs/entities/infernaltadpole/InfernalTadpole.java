/*
 * A lava-dwelling tadpole entity that counts up an age on the server and stores it under "Age" in
 * both saved entity data and bucket item tags. Once that age reaches Tadpole.f_218678_, it
 * replaces itself with a Frog. Every age change goes through setAge, which holds the conversion
 * check, so loading a saved or bucketed age at or past the limit converts at once.
 */
package com.ixrolio.morefrogs.entities.infernaltadpole;

import com.ixrolio.morefrogs.entities.AbstractLavaFish;
import com.ixrolio.morefrogs.entities.BucketableLava;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class InfernalTadpole extends AbstractLavaFish {
    /**
     * Counted ticks toward conversion; after construction only setAge writes it.
     */
    private int age;

    public InfernalTadpole(EntityType<? extends AbstractLavaFish> entityType, Level level) {
        super(entityType, level);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12526_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_215758_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_215761_;
    }

    public static AttributeSupplier.Builder createAttributes() {

        // Starts from the Tadpole attribute builder and overrides Attributes.f_22276_ with 8.0.
        return Tadpole.m_218720_().m_22268_(Attributes.f_22276_, 8.0D);
    }

    public void m_8107_() {
        super.m_8107_();
        // Adds one per call only when f46443 is false, so conversion comes on the call where age
        // first reaches Tadpole.f_218678_.
        if (!this.m_9236_().f_46443_) {
            this.setAge(this.age + 1);
        }

    }

    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Age", this.age);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Goes through setAge, so a stored age at or above the limit converts as soon as it is
        // read on a ServerLevel.
        this.setAge(compoundTag.m_128451_("Age"));
    }

    @NotNull
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // Tries the lava-bucket pickup first; when that yields no result, the superclass
        // interaction result is returned.
        return BucketableLava.bucketMobPickup(player, interactionHand,this).orElse(super.m_6071_(player, interactionHand));
    }

    public void saveToBucketTag(ItemStack itemStack) {
        // Bucketable.m_148822_ writes the shared bucket data first, then Age is added to the same
        // stack tag.
        Bucketable.m_148822_(this, itemStack);
        CompoundTag compoundTag = itemStack.m_41784_();
        compoundTag.m_128405_("Age", this.getAge());
    }

    public void loadFromBucketTag(CompoundTag compoundTag) {
        Bucketable.m_148825_(this, compoundTag);
        // Age is applied only when the tag has it, so a bucket without one leaves the current age
        // untouched.
        if (compoundTag.m_128441_("Age")) {
            this.setAge(compoundTag.m_128451_("Age"));
        }

    }

    public SoundEvent getPickupSound() {
        return SoundEvents.f_11783_;
    }

    private int getAge() {
        return this.age;
    }

    private void ageUp(int amount) {
        this.setAge(this.age + amount * 20);

    }

    /**
     * Single entry point for age: any value >= Tadpole.f_218678_ triggers conversion, whether from
     * a tick, a load or a bucket.
     */
    private void setAge(int newAge) {
        this.age = newAge;
        if (this.age >= Tadpole.f_218678_) {
            this.ageUp();
        }

    }

    /**
     * On a non-server level nothing happens. If frog creation returns null, this tadpole stays and
     * the next tick retries, since its age is still past the limit.
     */
    private void ageUp() {
        Level level = this.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            Frog newFrog = EntityType.f_217012_.m_20615_(this.m_9236_());
            if (newFrog != null) {
                // The frog takes this tadpole's exact position and both rotation values.
                newFrog.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
                newFrog.m_6518_(serverLevel, this.m_9236_().m_6436_(newFrog.m_20183_()), MobSpawnType.CONVERSION, null, null);
                newFrog.m_21557_(this.m_21525_());
                // The custom name and its m_20151_ flag carry over only when m_8077_ is true.
                if (this.m_8077_()) {
                    newFrog.m_6593_(this.m_7770_());
                    newFrog.m_20340_(this.m_20151_());
                }

                newFrog.m_21530_();
                this.m_5496_(SoundEvents.f_215760_, 0.15F, 1.0F);
                // The frog is added to the server level before this tadpole's m_146870_ runs.
                serverLevel.m_47205_(newFrog);
                this.m_146870_();
            }
        }

    }

    public boolean m_6149_() {
        return false;
    }

    protected SoundEvent getFlopSound() {
        return SoundEvents.f_215759_;
    }

    public ItemStack getBucketItemStack() {
        // Looks up morefrogs:infernal_tadpole_bucket in BuiltInRegistries.f_257033_ on each call
        // and wraps it in a new stack.
        return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("morefrogs", "infernal_tadpole_bucket")));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
