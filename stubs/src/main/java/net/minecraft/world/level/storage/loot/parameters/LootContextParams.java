// Stand-in for Minecraft's LootContextParams: the values a kill's loot context carries.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * Only four of Minecraft's keys, and origin and last_damage_player are absent.
 */
public final class LootContextParams {
    public static final ContextKey<Entity> THIS_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("this_entity"));
    public static final ContextKey<Entity> ATTACKING_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("attacking_entity"));
    public static final ContextKey<Entity> DIRECT_ATTACKING_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("direct_attacking_entity"));
    public static final ContextKey<DamageSource> DAMAGE_SOURCE = new ContextKey<>(Identifier.withDefaultNamespace("damage_source"));
}
