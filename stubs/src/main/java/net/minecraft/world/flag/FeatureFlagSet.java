// Stand-in for Minecraft's FeatureFlagSet: a set of enabled feature flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.Identifier;

public record FeatureFlagSet(Set<Identifier> flags) {
    public FeatureFlagSet {
        flags = Set.copyOf(flags);
    }

    public boolean contains(Identifier flag) {
        return flags.contains(flag);
    }
}
