// Stand-in for Minecraft's LootContextParamSets: which values a kind of loot table may read.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

import net.minecraft.util.context.ContextKey;

public final class LootContextParamSets {
    public static final Set<ContextKey<?>> ENTITY = Set.of(LootContextParams.THIS_ENTITY, LootContextParams.DAMAGE_SOURCE,
            LootContextParams.ATTACKING_ENTITY, LootContextParams.DIRECT_ATTACKING_ENTITY);
}
