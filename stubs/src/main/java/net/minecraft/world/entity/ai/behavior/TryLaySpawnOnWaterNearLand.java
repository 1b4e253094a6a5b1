// Stand-in for Minecraft's TryLaySpawnOnWaterNearLand: the behaviour that lays spawn on water next to land.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class TryLaySpawnOnWaterNearLand implements BehaviorControl<LivingEntity> {
    private final net.minecraft.world.level.block.Block spawnBlock;

    public TryLaySpawnOnWaterNearLand(net.minecraft.world.level.block.Block spawnBlock) {
        this.spawnBlock = spawnBlock;
    }
}
