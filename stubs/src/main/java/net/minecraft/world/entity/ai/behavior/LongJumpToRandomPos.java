// Stand-in for Minecraft's LongJumpToRandomPos: the behaviour that jumps far to a random spot.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class LongJumpToRandomPos implements BehaviorControl<LivingEntity> {
    private final float maxJumpVelocity;

    public LongJumpToRandomPos(float maxJumpVelocity) {
        this.maxJumpVelocity = maxJumpVelocity;
    }
}
