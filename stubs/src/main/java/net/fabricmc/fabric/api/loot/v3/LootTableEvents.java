// Stand-in for Fabric API's LootTableEvents: lets mods change loot tables as they load.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.loot.LootTable;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class,
            listeners -> (key, tableBuilder, source, registries) -> {
                for (Modify listener : listeners) {
                    listener.modifyLootTable(key, tableBuilder, source, registries);
                }
            });

    /**
     * The host's part: the hook to hand to MinecraftServer's constructor. It fires MODIFY for each
     * table; tables in the "minecraft" namespace count as VANILLA, all others as MOD.
     */
    public static final MinecraftServer.LootTableModifier HOST_MODIFIER = (key, tableBuilder, registries) ->
            MODIFY.invoker().modifyLootTable(key, tableBuilder, sourceOf(key), registries);

    private LootTableEvents() {
    }

    private static LootTableSource sourceOf(ResourceKey<LootTable> key) {
        return "minecraft".equals(key.identifier().getNamespace()) ? LootTableSource.VANILLA : LootTableSource.MOD;
    }

    @FunctionalInterface
    public interface Modify {
        void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source,
                HolderLookup.Provider registries);
    }
}
