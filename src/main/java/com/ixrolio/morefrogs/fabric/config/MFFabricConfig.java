package com.ixrolio.morefrogs.fabric.config;

import com.ixrolio.morefrogs.config.MFConfig;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * The Fabric side of MFConfig's four settings, read and written by AutoConfig as
 * config/morefrogs.json. Defaults are MFConfig's; the Fabric start copies the
 * loaded values back.
 */
@Config(name = "morefrogs")
public class MFFabricConfig implements ConfigData {
    public String lavaInteractionResult = MFConfig.lavaInteractionResult;
    public String waterInteractionResult = MFConfig.waterInteractionResult;
    public List<String> customFluidInteractions = new ArrayList<>(MFConfig.customFluidInteractions);
    public List<String> frogDrops = new ArrayList<>(MFConfig.frogDrops);
}
