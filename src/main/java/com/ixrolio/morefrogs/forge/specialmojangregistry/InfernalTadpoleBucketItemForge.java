/*
 * A mob bucket item that empties the fluid it was built with and then spawns an infernal tadpole
 * restored from the stack's tag. The superclass places the fluid, and the override below does the
 * spawning.
 */
package com.ixrolio.morefrogs.forge.specialmojangregistry;

import com.ixrolio.morefrogs.entities.BucketableLava;
import com.ixrolio.morefrogs.registry.MFEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.material.Fluid;

public class InfernalTadpoleBucketItemForge extends MobBucketItem {

    public InfernalTadpoleBucketItemForge(Supplier<? extends EntityType<?>> supplier, Fluid fluid, Item.Properties properties) {
        // The fluid is wrapped in a supplier for the superclass, and the sound is fixed. The stack
        // size is forced to 1 on the properties passed in.
        super(supplier, () -> fluid, () -> SoundEvents.f_11780_, properties.m_41487_(1));

    }

    public void m_151141_(ServerLevel serverLevel, ItemStack itemStack, BlockPos blockPos){
        // The entity comes from MFEntities.INFERNAL_TADPOLE, not from the supplier given to the
        // constructor. It spawns with no player and the BUCKET spawn type.
        Entity entity = MFEntities.INFERNAL_TADPOLE.get().m_20592_(serverLevel, itemStack, (Player) null, blockPos, MobSpawnType.BUCKET, true, false);
        // If the spawn returns null, or returns an entity without BucketableLava, nothing is
        // loaded or marked.
        if (entity instanceof BucketableLava bucketable) {
            bucketable.loadFromBucketTag(itemStack.m_41784_());
            bucketable.setFromBucket(true);
        }
    }

}
