// Stand-in for Minecraft's Bucketable: a mob that a water bucket picks up, its data in the bucket.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);

    void saveToBucketTag(ItemStack stack);

    void loadFromBucketTag(CompoundTag tag);

    ItemStack getBucketItemStack();

    SoundEvent getPickupSound();

    static void saveDefaultDataToBucketTag(Mob mob, ItemStack stack) {
        // Only health goes into the bucket here; Minecraft also keeps the custom name and the
        // no-AI, silent, no-gravity, glowing and invulnerable flags.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putFloat("Health", mob.getHealth()));
    }

    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
        // Likewise, only health comes back.
        mob.setHealth(tag.getFloatOr("Health", mob.getHealth()));
    }

    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T entity) {
        ItemStack held = player.getItemInHand(hand);
        if (held.getItem() == Items.WATER_BUCKET && entity.isAlive()) {
            entity.playSound(entity.getPickupSound(), 1.0F, 1.0F);
            ItemStack bucket = entity.getBucketItemStack();
            entity.saveToBucketTag(bucket);
            player.setItemInHand(hand, ItemUtils.createFilledResult(held, player, bucket, false));
            if (!entity.level().isClientSide()) {
                CriteriaTriggers.FILLED_BUCKET.trigger((ServerPlayer) player, bucket);
            }
            entity.discard();
            return Optional.of(InteractionResult.SUCCESS);
        }
        return Optional.empty();
    }
}
