/*
 * Tadpole subtype that differs from the vanilla tadpole only in which bucket item it produces.
 * getBucketItemStack returns a fresh End tadpole bucket stack on each call.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.registry.MFItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class EndTadpole extends Tadpole {
    public EndTadpole(EntityType<? extends Tadpole> type, Level levelIn) {
        super(type, levelIn);
    }

    @Override
    public @NonNull ItemStack getBucketItemStack() {
        return new ItemStack(MFItems.END_TADPOLE_BUCKET.get());
    }
}
