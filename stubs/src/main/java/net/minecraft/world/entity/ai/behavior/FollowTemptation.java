// Stand-in for Minecraft's FollowTemptation: the behaviour that follows a tempting player.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class FollowTemptation implements BehaviorControl<LivingEntity> {
    private final float speed;

    public FollowTemptation(float speed) {
        this.speed = speed;
    }
}
