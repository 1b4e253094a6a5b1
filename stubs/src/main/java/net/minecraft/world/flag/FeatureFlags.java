// Stand-in for Minecraft's FeatureFlags: the game's feature flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.Identifier;

public final class FeatureFlags {
    public static final Identifier VANILLA = Identifier.withDefaultNamespace("vanilla");
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of(VANILLA));

    private FeatureFlags() {
    }
}
