// Stand-in for Minecraft's TryFindLand: the behaviour that heads for land.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class TryFindLand implements BehaviorControl<LivingEntity> {
    private final int range;
    private final float speed;

    public TryFindLand(int range, float speed) {
        this.range = range;
        this.speed = speed;
    }
}
