/*
 * Registers two variable-range sound events named skybox_lit and skybox_unlit.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class MFSounds {

    /**
     * Calling this loads the class, which registers both sound events.
     */
    public static void init() {
    }

    /**
     * The event's own id and its registry name are the same, morefrogs:skybox_lit, and likewise
     * for the unlit sound below.
     */
    public static final Supplier<SoundEvent> SKYBOX_LIT = Services.REGISTRY.registerSound(
            "skybox_lit", () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("morefrogs", "skybox_lit")));

    public static final Supplier<SoundEvent> SKYBOX_UNLIT = Services.REGISTRY.registerSound(
            "skybox_unlit", () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("morefrogs", "skybox_unlit")));

}
