/*
 * Bucket item that pours out a fluid and also releases an entity of the type given by its
 * supplier. When emptied in a server level, checkExtraContent calls spawn, which creates the
 * entity from the bucket's stack and restores its saved state from the stack's custom data, and
 * then emits an entity placement game event. The empty sound is the one passed at construction,
 * not the fluid's own sound.
 */
package com.ixrolio.morefrogs.items;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class MFTadpoleBucketItem extends BucketItem {

    /**
     * The supplier is resolved only at spawn time, so the entity type needs to be registered only
     * by the time a bucket is emptied.
     */
    private final Supplier<? extends EntityType<?>> entityTypeSupplier;
    private final SoundEvent emptySound;

    public MFTadpoleBucketItem(Supplier<? extends EntityType<?>> entityTypeSupplier, Fluid fluid, SoundEvent emptySound, Item.Properties properties) {
        super(fluid, properties);
        this.entityTypeSupplier = entityTypeSupplier;
        this.emptySound = emptySound;
    }

    /**
     * Does nothing on the client; only the server spawns the entity and emits the placement event.
     */
    public void checkExtraContent(@Nullable LivingEntity user, @NonNull Level level, @NonNull ItemStack itemStack, @NonNull BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            this.spawn(serverLevel, itemStack, pos);
            level.gameEvent(user, GameEvent.ENTITY_PLACE, pos);
        }
    }

    @Override
    protected void playEmptySound(@Nullable LivingEntity user, LevelAccessor level, @NonNull BlockPos pos) {
        level.playSound(user, pos, this.emptySound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    private void spawn(ServerLevel serverLevel, ItemStack containerStack, BlockPos pos) {
        // Passes the bucket stack so the entity type can apply the stack's components, and offsets
        // the spawn height upward. The call yields null if spawning fails, and the instanceof
        // check below then skips the restore.
        Entity entity = this.entityTypeSupplier.get().spawn(serverLevel, containerStack, null, pos, EntitySpawnReason.BUCKET, true, false);
        if (entity instanceof Bucketable bucketable) {
            // A bucket with no custom data restores from an empty tag, and the copy leaves the
            // stack's own data untouched.
            CustomData customData = containerStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            bucketable.loadFromBucketTag(customData.copyTag());
            bucketable.setFromBucket(true);
        }
    }
}
