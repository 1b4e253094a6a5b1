// Stand-in for Minecraft's AnimalPanic: the behaviour that panics when hurt.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class AnimalPanic implements BehaviorControl<LivingEntity> {
    private final float speed;

    public AnimalPanic(float speed) {
        this.speed = speed;
    }
}
