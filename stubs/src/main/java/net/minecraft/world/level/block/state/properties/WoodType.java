// Stand-in for Minecraft's WoodType: a named wood with the block set its doors and buttons use.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public record WoodType(String name, BlockSetType setType) {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();

    /** Keeps the type among the registered ones and returns it. */
    public static synchronized WoodType register(WoodType type) {
        VALUES.add(type);
        return type;
    }

    /** Every registered type, in registration order. */
    public static synchronized Stream<WoodType> values() {
        return List.copyOf(VALUES).stream();
    }
}
