// Stand-in for Minecraft's SpawnPrioritySelectors: a variant's spawn conditions with priorities.
package net.minecraft.world.entity.variant;

import java.util.List;
import java.util.Optional;

public record SpawnPrioritySelectors(List<PriorityAndCondition> selectors) {
    public record PriorityAndCondition(Optional<SpawnCondition> condition, int priority) {}

    public static SpawnPrioritySelectors single(SpawnCondition condition, int priority) {
        return new SpawnPrioritySelectors(List.of(new PriorityAndCondition(Optional.of(condition), priority)));
    }

    public static SpawnPrioritySelectors fallback(int priority) {
        return new SpawnPrioritySelectors(List.of(new PriorityAndCondition(Optional.empty(), priority)));
    }
}
