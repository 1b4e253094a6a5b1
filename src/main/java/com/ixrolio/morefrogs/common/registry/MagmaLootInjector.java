/*
 * Hooks Fabric's LootTableEvents.MODIFY so that six extra pools, each holding one item, are
 * appended to the loot table whose id comes from class_1299.field_6102. Each pool carries its own
 * anonymous class_5341 condition. That condition reads the class_181.field_1231 damage source from
 * the loot context and takes its method_5529 entity. It passes only when that entity is a
 * class_7102 whose method_41354 value equals one MoreFrogsMod constant. Nothing happens until
 * injectLoot is called, and only tables loaded after that call get the pools.
 */
package com.ixrolio.morefrogs.common.registry;

import com.ixrolio.morefrogs.MoreFrogsMod;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_217;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_55;
import net.minecraft.class_7102;
import net.minecraft.class_7106;
import net.minecraft.class_77;

public class MagmaLootInjector {

    /**
     * Computed once when the class loads; the listener compares every loaded table id against it
     * with equals.
     */
    private static final class_2960 MORE_FROGS_MAGMA_LOOT_TABLE_ID = class_1299.field_6102.method_16351();

    /**
     * Each call registers one more listener, so calling it twice would append every pool twice to
     * the matching table.
     */
    public static void injectLoot() {
        // The listener runs for each loot table the game loads. resourceManager, lootManager and
        // source go unused, so the pools are added no matter which source supplied the table.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Any other id returns without touching tableBuilder, so every other table stays as
            // loaded.
            if (MORE_FROGS_MAGMA_LOOT_TABLE_ID.equals(id)) {

                // Each pool only drops when the killer is a frog of the matching variant
                class_55.class_56 poolBuilderInfernal = class_55.method_347().method_351(class_77.method_411(class_1802.field_8354))
                        .conditionally(new class_5341() {
                            // Each of the six conditions returns the same class_217.field_25246
                            // here and differs only in the MoreFrogsMod constant its test compares
                            // against.
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                // The result is null-checked below, so a context without this
                                // value makes the condition fail rather than throw.
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    // instanceof is false both for a null entity and for any other
                                    // type, so both cases fall through to the final return false.
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        // A match needs a value equal to MoreFrogsMod.INFERNAL;
                                        // any other value fails this pool, while each later pool
                                        // runs its own test on the same context.
                                        return frogVariant.equals(MoreFrogsMod.INFERNAL);
                                    }
                                }
                                return false;
                            }
                        });

                // Pools are appended in declaration order: this one first, then Warped, Crimson,
                // Spirit, Purpur and Ender.
                tableBuilder.method_336(poolBuilderInfernal);

                // Same condition shape as above, passing only for MoreFrogsMod.WARPED.
                class_55.class_56 poolBuilderWarped = class_55.method_347().method_351(class_77.method_411(class_1802.field_22017))
                        .conditionally(new class_5341() {
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        return frogVariant.equals(MoreFrogsMod.WARPED);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderWarped);

                // Passes only for MoreFrogsMod.CRIMSON.
                class_55.class_56 poolBuilderCrimson = class_55.method_347().method_351(class_77.method_411(class_1802.field_22017))
                        .conditionally(new class_5341() {
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        return frogVariant.equals(MoreFrogsMod.CRIMSON);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderCrimson);

                // Passes only for MoreFrogsMod.SPIRIT and drops class_1802.field_8324.
                class_55.class_56 poolBuilderSpirit = class_55.method_347().method_351(class_77.method_411(class_1802.field_8324))
                        .conditionally(new class_5341() {
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        return frogVariant.equals(MoreFrogsMod.SPIRIT);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderSpirit);

                // Passes only for MoreFrogsMod.PURPUR and drops class_1802.field_8233.
                class_55.class_56 poolBuilderPurpur = class_55.method_347().method_351(class_77.method_411(class_1802.field_8233))
                        .conditionally(new class_5341() {
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        return frogVariant.equals(MoreFrogsMod.PURPUR);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderPurpur);

                // Unlike the pools above, the item is ModItems.LIGHT_AT_THE_END_ITEM, the same
                // instance that ModItems.initItem registers. Reading it here loads ModItems if it
                // is not loaded yet, and that load in turn needs ModBlocks.LIGHT_AT_THE_END.
                class_55.class_56 poolBuilderEnder = class_55.method_347().method_351(class_77.method_411(ModItems.LIGHT_AT_THE_END_ITEM))
                        .conditionally(new class_5341() {
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        // Passes only for MoreFrogsMod.ENDER.
                                        return frogVariant.equals(MoreFrogsMod.ENDER);
                                    }
                                }
                                return false;
                            }
                        });

                // This is the last pool appended, so the table builder now carries all six pools
                // from this listener.
                tableBuilder.method_336(poolBuilderEnder);

            }
        });

    }
}
