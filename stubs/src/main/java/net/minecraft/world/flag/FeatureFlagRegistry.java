// Stand-in for Minecraft's FeatureFlagRegistry: the feature flags the game knows.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.Identifier;

public class FeatureFlagRegistry {
    private final FeatureFlagSet all;

    FeatureFlagRegistry(Set<Identifier> flags) {
        this.all = new FeatureFlagSet(flags);
    }

    public FeatureFlagSet allFlags() {
        return all;
    }
}
