// Stand-in for Fabric API's TillableBlockRegistry: when and how a hoe tills each block.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public final class TillableBlockRegistry {
    private static final Map<Block, Entry> TILLABLES = new IdentityHashMap<>();

    private TillableBlockRegistry() {
    }

    /** A later registration for the same block replaces the earlier one. */
    public static void register(Block input, Predicate<UseOnContext> usagePredicate, Consumer<UseOnContext> tillingAction) {
        TILLABLES.put(input, new Entry(usagePredicate, tillingAction));
    }

    /** The block's tilling rule, or null if the block cannot be tilled. */
    public static Entry get(Block input) {
        return TILLABLES.get(input);
    }

    /** A hoe used on the block runs tillingAction only if usagePredicate passes. */
    public record Entry(Predicate<UseOnContext> usagePredicate, Consumer<UseOnContext> tillingAction) {
    }
}
