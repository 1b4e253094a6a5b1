// Stand-in for Minecraft's ActivityData: an activity, its behaviours by priority and the memories it needs.
package net.minecraft.world.entity.schedule;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public record ActivityData<E extends LivingEntity>(Activity activity, int priority, List<BehaviorControl<? super E>> behaviors,
        Map<MemoryModuleType<?>, MemoryStatus> conditions) {
    public static <E extends LivingEntity> ActivityData<E> create(Activity activity, int priority, List<BehaviorControl<? super E>> behaviors) {
        return new ActivityData<>(activity, priority, behaviors, Map.of());
    }

    public static <E extends LivingEntity> ActivityData<E> create(Activity activity, int priority, List<BehaviorControl<? super E>> behaviors,
            Map<MemoryModuleType<?>, MemoryStatus> conditions) {
        return new ActivityData<>(activity, priority, behaviors, conditions);
    }
}
