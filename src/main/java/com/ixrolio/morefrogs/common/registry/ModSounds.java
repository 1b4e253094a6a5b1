/*
 * Builds two class_3414 sound events from morefrogs ids and registers each in
 * class_7923.field_41172 under the same id it was built with. A lookup by SKYBOX_LIT or
 * SKYBOX_UNLIT therefore reaches the matching event.
 */
package com.ixrolio.morefrogs.common.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_2960 SKYBOX_LIT = new class_2960("morefrogs:skybox_lit");
    public static final class_2960 SKYBOX_UNLIT = new class_2960("morefrogs:skybox_unlit");
    public static class_3414 SKYBOX_LIT_EVENT = new class_3414(SKYBOX_LIT, 15.0F, true);
    public static class_3414 SKYBOX_UNLIT_EVENT = new class_3414(SKYBOX_UNLIT, 15.0F, true);

    public static void init() {

        class_2378.method_10230(class_7923.field_41172, SKYBOX_LIT, SKYBOX_LIT_EVENT);
        class_2378.method_10230(class_7923.field_41172, SKYBOX_UNLIT, SKYBOX_UNLIT_EVENT);
    }

}
