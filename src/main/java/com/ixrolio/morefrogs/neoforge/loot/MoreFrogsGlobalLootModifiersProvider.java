/*
 * Declares an empty class with no members or behaviour.
 */
package com.ixrolio.morefrogs.neoforge.loot;

public class MoreFrogsGlobalLootModifiersProvider {
}
