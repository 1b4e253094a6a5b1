/*
 * Tadpole subtype that differs from the vanilla tadpole only in its bucket item.
 * getBucketItemStack returns a fresh Overworld tadpole bucket stack on each call.
 */
package com.ixrolio.morefrogs.entities;

import com.ixrolio.morefrogs.registry.MFItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.NonNull;

public class OverworldTadpole extends Tadpole {

    public OverworldTadpole(EntityType<? extends Tadpole> type, Level levelIn) {
        super(type, levelIn);
    }

    @Override
    public @NonNull ItemStack getBucketItemStack() {
        return new ItemStack(MFItems.OVERWORLD_TADPOLE_BUCKET.get());
    }
}
