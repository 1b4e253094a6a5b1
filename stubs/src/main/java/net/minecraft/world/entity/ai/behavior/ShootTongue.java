// Stand-in for Minecraft's ShootTongue: the behaviour that catches its attack target with the tongue.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class ShootTongue implements BehaviorControl<LivingEntity> {

    public ShootTongue() {
    }
}
