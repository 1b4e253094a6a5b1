// Stand-in for Minecraft's BehaviorControl: one behaviour of a brain. Behaviours are named, not run, here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public interface BehaviorControl<E extends LivingEntity> {
}
