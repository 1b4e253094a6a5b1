// Stand-in for Minecraft's DamageTypes: the damage types the mod checks, and their bootstrap.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> FALL = key("fall");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
    }

    /**
     * Registers only these four damage types, each with just its message id; Minecraft's bootstrap
     * registers all types, with scaling and exhaustion.
     */
    public static void bootstrap(BootstrapContext<DamageType> context) {
        context.register(FALL, new DamageType("fall"));
        context.register(PLAYER_ATTACK, new DamageType("player"));
        context.register(MOB_ATTACK, new DamageType("mob"));
        context.register(MOB_PROJECTILE, new DamageType("mob"));
    }
}
