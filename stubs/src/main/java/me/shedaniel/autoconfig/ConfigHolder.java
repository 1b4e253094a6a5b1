// Stand-in for AutoConfig's ConfigHolder: the current instance of a registered config and its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final Class<T> configClass;
    private final Config definition;
    private final ConfigSerializer<T> serializer;
    private volatile T config;

    ConfigHolder(Class<T> configClass, Config definition, ConfigSerializer<T> serializer) {
        this.configClass = configClass;
        this.definition = definition;
        this.serializer = serializer;
    }

    public Config getDefinition() {
        return definition;
    }

    public T getConfig() {
        return config;
    }

    /** Writes the current config; a failure is thrown as IllegalStateException. */
    public void save() {
        try {
            serializer.serialize(config);
        } catch (ConfigSerializer.SerializationException e) {
            throw new IllegalStateException("Cannot save config " + definition.name(), e);
        }
    }

    /** Reads the stored config; if it cannot be read, the defaults are used and false is returned. */
    public boolean load() {
        try {
            config = serializer.deserialize();
            return true;
        } catch (ConfigSerializer.SerializationException e) {
            System.err.println("[AutoConfig] " + e.getMessage() + "; using defaults: " + e.getCause());
            config = serializer.createDefault();
            return false;
        }
    }
}
