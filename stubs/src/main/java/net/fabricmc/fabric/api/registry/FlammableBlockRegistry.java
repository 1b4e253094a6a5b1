// Stand-in for Fabric API's FlammableBlockRegistry: how readily blocks catch fire and burn, per fire block.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

public final class FlammableBlockRegistry {
    private static final Map<Block, FlammableBlockRegistry> INSTANCES = new IdentityHashMap<>();

    private final Block fireBlock;
    private final Map<Block, Entry> entries = new IdentityHashMap<>();

    private FlammableBlockRegistry(Block fireBlock) {
        this.fireBlock = fireBlock;
    }

    /** The registry for ordinary fire. */
    public static FlammableBlockRegistry getDefaultInstance() {
        return getInstance(Blocks.FIRE);
    }

    public static synchronized FlammableBlockRegistry getInstance(Block fireBlock) {
        return INSTANCES.computeIfAbsent(fireBlock, FlammableBlockRegistry::new);
    }

    /**
     * A later entry for the same block replaces the earlier one. The two numbers also go, in the
     * same order, to the fire block's own table (FireBlock.setFlammable), which fire reads.
     */
    public void add(Block block, int burn, int spread) {
        entries.put(block, new Entry(burn, spread));
        if (fireBlock instanceof FireBlock fire) {
            fire.setFlammable(block, burn, spread);
        }
    }

    /** The block's entry, or null if none was added. */
    public Entry get(Block block) {
        return entries.get(block);
    }

    public record Entry(int burnChance, int spreadChance) {
    }
}
