// Stand-in for Fabric API's LootTableSource: where a loaded loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    /** Shipped with the game. */
    VANILLA,
    /** Shipped with a mod. */
    MOD,
    /** From a data pack the world uses. */
    DATA_PACK,
    /** A built-in table that a data pack replaced. */
    REPLACED
}
