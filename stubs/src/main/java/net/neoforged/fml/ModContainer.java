// Stand-in for FML's ModContainer: one loaded mod, its event bus and the config files it registered.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, IEventBus eventBus) {
        if (modId == null || eventBus == null) {
            throw new NullPointerException("mod id and event bus are required");
        }
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    /** Registers a config file named {@code <modid>-<type>.toml}. */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        registerConfig(type, spec, modId + "-" + type.extension() + ".toml");
    }

    public synchronized void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
        for (ModConfig other : configs) {
            if (other.getFileName().equals(fileName)) {
                throw new IllegalStateException("Mod " + modId + " registered config file " + fileName + " twice");
            }
        }
        configs.add(new ModConfig(type, spec, this, fileName));
    }

    /** The registered configs, in registration order. */
    public synchronized List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(new ArrayList<>(configs));
    }

    @Override
    public String toString() {
        return "ModContainer[" + modId + "]";
    }
}
