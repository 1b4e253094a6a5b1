// Stand-in for Minecraft's LookAtTargetSink: the behaviour that looks at its look target.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class LookAtTargetSink implements BehaviorControl<LivingEntity> {
    private final int minDuration;
    private final int maxDuration;

    public LookAtTargetSink(int minDuration, int maxDuration) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }
}
