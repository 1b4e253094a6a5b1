// Stand-in for Minecraft's MoveToTargetSink: the behaviour that walks to its walk target.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class MoveToTargetSink implements BehaviorControl<LivingEntity> {

    public MoveToTargetSink() {
    }
}
