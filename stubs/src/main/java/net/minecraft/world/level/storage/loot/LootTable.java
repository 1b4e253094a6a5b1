// Stand-in for Minecraft's LootTable: rolls each pool against a context.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.CommonHooks;

public class LootTable {
    /**
     * Reads only pools, whereas Minecraft's table codec also reads type, functions and
     * random_sequence.
     */
    public static final Codec<LootTable> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPool.CODEC.codec().listOf().optionalFieldOf("pools", List.of()).forGetter(LootTable::getPools)
    ).apply(instance, LootTable::new));
    public static final LootTable EMPTY = new LootTable(List.of());

    private final List<LootPool> pools;
    private Identifier lootTableId;

    private LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public List<LootPool> getPools() {
        return pools;
    }

    public void setLootTableId(Identifier id) {
        // Replaces any earlier id, whereas NeoForge's setter throws when an id is already set.
        this.lootTableId = id;
    }

    /** The pools' items, then NeoForge's global loot modifiers. */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(items::add, context);
        }
        return CommonHooks.modifyLoot(lootTableId, items, context);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        /** Fabric API's addition: the pools of a loaded table, which its loot events then modify. */
        public Builder pools(Collection<LootPool> pools) {
            this.pools.addAll(pools);
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(pools));
        }
    }
}
