// Stand-in for AutoConfig's ConfigSerializer: reads and writes one config object.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T extends ConfigData> {
    void serialize(T config) throws SerializationException;

    /** Reads the stored config; a missing one is created with the defaults. */
    T deserialize() throws SerializationException;

    /** A new instance holding the field defaults. */
    T createDefault();

    @FunctionalInterface
    interface Factory<T extends ConfigData> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }

    class SerializationException extends Exception {
        private static final long serialVersionUID = 1L;

        public SerializationException(String message, Throwable cause) {
            super(message, cause);
        }

        public SerializationException(Throwable cause) {
            super(cause);
        }
    }
}
