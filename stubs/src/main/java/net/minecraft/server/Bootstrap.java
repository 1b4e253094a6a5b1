// Stand-in for Minecraft's Bootstrap: fills the static registries with the vanilla content.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public final class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (!done) {
            done = true;
            // Reading a field of each content class runs its static registrations, in this order.
            Object[] vanilla = {SoundEvents.BUCKET_EMPTY, Fluids.EMPTY, MobEffects.POISON, Blocks.AIR, EntityTypes.FROG,
                    Items.AIR, Attributes.MAX_HEALTH, GameEvent.ENTITY_PLACE, BlockEntityType.END_PORTAL, LootItemRandomChanceCondition.CODEC};
        }
    }
}
