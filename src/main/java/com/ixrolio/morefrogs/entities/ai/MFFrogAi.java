/*
 * Builds the activity list a frog brain is given: six activities, all at priority 0. Each has its
 * behaviours and, except CORE, memory requirements that decide when it may run. IDLE and SWIM
 * exclude each other through IS_IN_WATER. LAY_SPAWN, TONGUE and LONG_JUMP run only while the
 * pregnancy, attack-target and mid-jump memories are present. The only input, the entity type,
 * goes to AnimalMakeLove, so the breeding partner search is tied to whatever type the caller
 * passes.
 */
package com.ixrolio.morefrogs.entities.ai;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.behavior.AnimalMakeLove;
import net.minecraft.world.entity.ai.behavior.AnimalPanic;
import net.minecraft.world.entity.ai.behavior.FollowTemptation;
import net.minecraft.world.entity.ai.behavior.LongJumpToRandomPos;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.RandomStroll;
import net.minecraft.world.entity.ai.behavior.ShootTongue;
import net.minecraft.world.entity.ai.behavior.TryFindLand;
import net.minecraft.world.entity.ai.behavior.TryLaySpawnOnWaterNearLand;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.entity.schedule.ActivityData;
import net.minecraft.world.level.block.Blocks;

/**
 * The brain activities of the mod's frogs: those of a vanilla frog, except that breeding looks for
 * a partner of the frog's own type.
 */
public class MFFrogAi {

    /**
     * Callers pass the frog's own registered type, which AnimalMakeLove keeps as its partner type.
     * The list comes from List.of, so it cannot be changed afterwards.
     */
    public static List<ActivityData<Frog>> getActivities(EntityType<? extends Animal> type) {
        // Order matters to anyone indexing the result: IDLE is second and AnimalMakeLove is its
        // first behaviour, which FrogsTest reads back. On land the frog breeds, follows temptation
        // and strolls. In water it swims or looks for land with a search range of 6.
        return List.of(
                ActivityData.<Frog>create(Activity.CORE, 0,
                        List.of(new AnimalPanic(2.0F), new LookAtTargetSink(45, 90), new MoveToTargetSink())),
                ActivityData.<Frog>create(Activity.IDLE, 0,
                        List.of(new AnimalMakeLove(type), new FollowTemptation(1.25F), RandomStroll.stroll(1.0F)),
                        Map.of(MemoryModuleType.IS_IN_WATER, MemoryStatus.VALUE_ABSENT)),
                ActivityData.<Frog>create(Activity.SWIM, 0,
                        List.of(RandomStroll.swim(0.75F), new TryFindLand(6, 1.0F)),
                        Map.of(MemoryModuleType.IS_IN_WATER, MemoryStatus.VALUE_PRESENT)),
                ActivityData.<Frog>create(Activity.LAY_SPAWN, 0,
                        List.of(new TryLaySpawnOnWaterNearLand(Blocks.FROGSPAWN)),
                        Map.of(MemoryModuleType.IS_PREGNANT, MemoryStatus.VALUE_PRESENT)),
                ActivityData.<Frog>create(Activity.TONGUE, 0,
                        List.of(new ShootTongue()),
                        Map.of(MemoryModuleType.ATTACK_TARGET, MemoryStatus.VALUE_PRESENT)),
                ActivityData.<Frog>create(Activity.LONG_JUMP, 0,
                        List.of(new LongJumpToRandomPos(1.5F)),
                        Map.of(MemoryModuleType.LONG_JUMP_MID_JUMP, MemoryStatus.VALUE_PRESENT)));
    }
}
