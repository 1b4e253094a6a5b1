// Stand-in for Minecraft's Brain: an entity's sensors, activities and memories. Nothing is scheduled here.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.ActivityData;

public class Brain<E extends LivingEntity> {
    private final List<? extends SensorType> sensors;
    private final List<ActivityData<E>> activities;
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    public Brain(Packed packed) {
        this(List.of(), List.of(), packed);
    }

    private Brain(List<? extends SensorType> sensors, List<ActivityData<E>> activities, Packed packed) {
        this.sensors = sensors;
        this.activities = activities;
        this.memories.putAll(packed.memories());
    }

    public static <E extends LivingEntity> Provider<E> provider(List<? extends SensorType> sensors, Function<E, List<ActivityData<E>>> activities) {
        return (entity, packed) -> new Brain<>(sensors, activities.apply(entity), packed);
    }

    public List<? extends SensorType> getSensors() {
        return sensors;
    }

    public List<ActivityData<E>> getActivities() {
        return activities;
    }

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        // Any memory type is stored in this stub, while Minecraft's Brain ignores types not
        // registered for the entity.
        memories.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        // Unset types give an empty Optional in this stub, while Minecraft's Brain throws for an
        // unregistered memory type.
        return Optional.ofNullable((U) memories.get(type));
    }

    @FunctionalInterface
    public interface Provider<E extends LivingEntity> {
        Brain<E> makeBrain(E entity, Packed packed);
    }

    /** A brain's saved memories. */
    public record Packed(Map<MemoryModuleType<?>, Object> memories) {
        public static final Packed EMPTY = new Packed(Map.of());
    }
}
