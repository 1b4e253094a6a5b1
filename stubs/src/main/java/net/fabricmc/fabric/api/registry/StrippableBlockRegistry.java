// Stand-in for Fabric API's StrippableBlockRegistry: what an axe strips each block into.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class StrippableBlockRegistry {
    private static final Map<Block, Block> STRIPPED = new IdentityHashMap<>();

    private StrippableBlockRegistry() {
    }

    /** A later registration for the same block replaces the earlier one. */
    public static void register(Block input, Block stripped) {
        STRIPPED.put(input, stripped);
    }

    /** The stripped block, or null if the block cannot be stripped. */
    public static Block get(Block input) {
        return STRIPPED.get(input);
    }
}
