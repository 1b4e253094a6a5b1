/*
 * Defines a Nether tadpole that is bucketed with a super hot water bucket and refuses a plain
 * water bucket, giving a Nether tadpole bucket item.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.registry.MFItems;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class NetherTadpole extends Tadpole {

    public NetherTadpole(EntityType<? extends Tadpole> type, Level levelIn) {
        super(type, levelIn);
    }

    @Override
    public @NonNull InteractionResult mobInteract(@NonNull Player player, @NonNull InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Returning FAIL for a water bucket keeps the superclass's water-bucket pickup from
        // running. A dead tadpole also fails here, whatever the item.
        if (itemstack.is(Items.WATER_BUCKET) || !this.isAlive()) {
            return InteractionResult.FAIL;
        }
        // Nether tadpoles are picked up with super hot water instead of water
        if (itemstack.is(MFItems.SUPER_HOT_WATER_BUCKET.get())) {
            player.playSound(this.getPickupSound(), 1.0f, 1.0f);
            ItemStack bucketStack = this.getBucketItemStack();
            // Copies the tadpole's saved data into the bucket stack before the entity is removed.
            this.saveToBucketTag(bucketStack);
            // Swaps the held super hot water bucket for the filled tadpole bucket, following
            // vanilla's rules for stacks and creative players.
            ItemStack filledResult = ItemUtils.createFilledResult(itemstack, player, bucketStack, false);
            player.setItemInHand(hand, filledResult);
            Level level = this.level();
            // The advancement trigger needs a server player, so it runs only on the server side,
            // where the cast holds.
            if (!level.isClientSide()) {
                CriteriaTriggers.FILLED_BUCKET.trigger((ServerPlayer) player, bucketStack);
            }
            this.discard();
            return InteractionResult.SUCCESS;
        }
        // Any other item goes to vanilla tadpole handling.
        return super.mobInteract(player, hand);
    }

    @Override
    public @NonNull ItemStack getBucketItemStack() {
        return new ItemStack(MFItems.NETHER_TADPOLE_BUCKET.get());
    }
}
