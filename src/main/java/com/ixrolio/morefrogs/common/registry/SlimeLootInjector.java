/*
 * Uses the same LootTableEvents.MODIFY hook and per-pool condition pattern as MagmaLootInjector,
 * but targets the table whose id comes from class_1299.field_6069 and appends four single-item
 * pools. Each condition reads the class_181.field_1231 damage source and takes its method_5529
 * entity. It passes only when that entity is a class_7102 whose method_41354 value equals a given
 * MoreFrogsMod constant. Two pools drop items from ModItems, so that class and the blocks it
 * builds must be loadable when this table loads.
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

public class SlimeLootInjector {

    /**
     * Computed once when the class loads; every loaded table id is compared against it.
     */
    private static final class_2960 MORE_FROGS_SLIME_LOOT_TABLE_ID = class_1299.field_6069.method_16351();

    public static void injectLoot() {
        // Registers one more listener per call, so a second call would append all four pools
        // again.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Tables with any other id are left untouched.
            if (MORE_FROGS_SLIME_LOOT_TABLE_ID.equals(id)) {

                // Each pool only drops when the killer is a frog of the matching variant
                class_55.class_56 poolBuilderSculk = class_55.method_347().method_351(class_77.method_411(class_1802.field_37523))
                        .conditionally(new class_5341() {
                            // Every condition here returns class_217.field_25246; only the
                            // compared constant and the item change between pools.
                            @Override
                            public class_5342 method_29325() {
                                return class_217.field_25246;
                            }

                            @Override
                            public boolean test(class_47 context) {
                                // If this is null, the test skips straight to the final return
                                // false.
                                class_1282 damageSource = context.method_296(class_181.field_1231);
                                if (damageSource != null) {
                                    class_1297 entity = damageSource.method_5529();
                                    // A null entity also fails instanceof, so a damage source
                                    // without an entity yields nothing from these pools.
                                    if (entity instanceof class_7102) {
                                        class_7106 frogVariant = ((class_7102) entity).method_41354();
                                        return frogVariant.equals(MoreFrogsMod.SCULK);
                                    }
                                }
                                return false;
                            }
                        });

                // First of four pools, appended in the order Sculk, PoisonDart, Wood, DuskAndDawn.
                tableBuilder.method_336(poolBuilderSculk);

                // Drops ModItems.MULCH, the item that ModItems.initFuel registers as fuel, and
                // passes only for MoreFrogsMod.POISON_DART.
                class_55.class_56 poolBuilderPoisonDart = class_55.method_347().method_351(class_77.method_411(ModItems.MULCH))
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
                                        return frogVariant.equals(MoreFrogsMod.POISON_DART);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderPoisonDart);

                // Drops class_1802.field_8178 and is appended third.
                class_55.class_56 poolBuilderWood = class_55.method_347().method_351(class_77.method_411(class_1802.field_8178))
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
                                        return frogVariant.equals(MoreFrogsMod.POISON_DART);
                                    }
                                }
                                return false;
                            }
                        });

                tableBuilder.method_336(poolBuilderWood);

                // Drops ModItems.SKYBOX, the class_1747 built from SkyboxBlock.SKYBOX_BLOCK, and
                // passes only for MoreFrogsMod.DUSK_AND_DAWN.
                class_55.class_56 poolBuilderDuskAndDawn = class_55.method_347().method_351(class_77.method_411(ModItems.SKYBOX))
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
                                        return frogVariant.equals(MoreFrogsMod.DUSK_AND_DAWN);
                                    }
                                }
                                return false;
                            }
                        });

                // This is the last pool, so the listener returns with four pools added to this
                // table.
                tableBuilder.method_336(poolBuilderDuskAndDawn);

            }
        });

    }
}
