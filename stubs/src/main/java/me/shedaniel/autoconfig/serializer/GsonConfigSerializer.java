// Stand-in for AutoConfig's GsonConfigSerializer: keeps a config as pretty-printed JSON in config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    /** Names the folder that holds config files; without it, "config" under the working directory. */
    public static final String CONFIG_DIR_PROPERTY = "standin.configDir";

    private final Class<T> configClass;
    private final Path file;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        String dir = System.getProperty(CONFIG_DIR_PROPERTY);
        // AutoConfig puts the file in the platform's config folder, but this stub uses the system
        // property or a relative config folder.
        this.file = (dir != null ? Path.of(dir) : Path.of("config")).resolve(definition.name() + ".json");
    }

    @Override
    public void serialize(T config) throws SerializationException {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                gson.toJson(config, writer);
            }
        } catch (IOException | RuntimeException e) {
            throw new SerializationException("Cannot write " + file, e);
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        if (!Files.exists(file)) {
            T config = createDefault();
            serialize(config);
            return config;
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            T config = gson.fromJson(reader, configClass);
            return config != null ? config : createDefault();
        } catch (IOException | JsonParseException e) {
            throw new SerializationException("Cannot read " + file, e);
        }
    }

    @Override
    public T createDefault() {
        try {
            // AutoConfig constructs the instance even when the constructor is not public, while
            // this stub needs an accessible no-argument constructor.
            return configClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException e) {
            throw new IllegalStateException(configClass.getName() + " needs a public no-argument constructor", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructor of " + configClass.getName() + " failed", e.getCause());
        }
    }
}
