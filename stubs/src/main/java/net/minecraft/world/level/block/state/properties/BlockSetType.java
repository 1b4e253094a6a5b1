// Stand-in for Minecraft's BlockSetType: a named family of doors, trapdoors, buttons and plates.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public record BlockSetType(String name) {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    /** Keeps the type among the registered ones and returns it. */
    public static synchronized BlockSetType register(BlockSetType type) {
        VALUES.add(type);
        return type;
    }

    /** Every registered type, in registration order. */
    public static synchronized Stream<BlockSetType> values() {
        return List.copyOf(VALUES).stream();
    }
}
