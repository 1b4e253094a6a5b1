package com.ixrolio.morefrogs.fabric.integration;

import com.ixrolio.morefrogs.fabric.config.MFFabricConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

import net.minecraft.client.gui.screens.Screen;

public class MFModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Builds a new config screen each time Mod Menu opens it; parent is the screen shown again
        // when it closes.
        return (parent) -> (Screen) AutoConfigClient.getConfigScreen(MFFabricConfig.class, parent).get();
    }
}
