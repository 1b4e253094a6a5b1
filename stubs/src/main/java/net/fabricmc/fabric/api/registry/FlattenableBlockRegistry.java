// Stand-in for Fabric API's FlattenableBlockRegistry: what a shovel turns each block into.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class FlattenableBlockRegistry {
    private static final Map<Block, BlockState> FLATTENED = new IdentityHashMap<>();

    private FlattenableBlockRegistry() {
    }

    /** A later registration for the same block replaces the earlier one. */
    public static void register(Block input, BlockState flattened) {
        FLATTENED.put(input, flattened);
    }

    /** The flattened state, or null if the block cannot be flattened. */
    public static BlockState get(Block input) {
        return FLATTENED.get(input);
    }
}
