/*
 * Gives the Mod Menu config button a screen that AutoConfig builds from MFFabricConfig and opens
 * on top of the parent screen it is given.
 */
package com.ixrolio.morefrogs.fabric.integration;

import com.ixrolio.morefrogs.fabric.config.MFFabricConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

public class MFModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (parent) -> AutoConfigClient.getConfigScreen(MFFabricConfig.class, parent).get();
    }
}
