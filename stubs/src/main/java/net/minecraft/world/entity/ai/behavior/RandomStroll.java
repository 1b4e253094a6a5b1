// Stand-in for Minecraft's RandomStroll: the behaviours that wander on land or swim about.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public record RandomStroll(float speed, boolean inWater) implements BehaviorControl<LivingEntity> {
    public static RandomStroll stroll(float speed) {
        return new RandomStroll(speed, false);
    }

    public static RandomStroll swim(float speed) {
        return new RandomStroll(speed, true);
    }
}
