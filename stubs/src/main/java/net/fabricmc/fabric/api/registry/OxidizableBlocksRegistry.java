// Stand-in for Fabric API's OxidizableBlocksRegistry: the oxidation stages and waxed forms of blocks.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class OxidizableBlocksRegistry {
    private static final Map<Block, Block> NEXT_STAGE = new IdentityHashMap<>();
    private static final Map<Block, Block> WAXED = new IdentityHashMap<>();

    private OxidizableBlocksRegistry() {
    }

    /** A later registration for the same block replaces the earlier one. */
    public static void registerNextStage(Block less, Block more) {
        NEXT_STAGE.put(less, more);
    }

    /** A later registration for the same block replaces the earlier one. */
    public static void registerWaxable(Block unwaxed, Block waxed) {
        WAXED.put(unwaxed, waxed);
    }

    /** The block it oxidizes into, or null. */
    public static Block getNextStage(Block block) {
        return NEXT_STAGE.get(block);
    }

    /** The block honeycomb turns it into, or null. */
    public static Block getWaxed(Block block) {
        return WAXED.get(block);
    }
}
