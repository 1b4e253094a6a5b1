// Stand-in host's config loading for NeoForge mods: reads, corrects and saves each registered TOML file, then posts the event.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ConfigLoader {
    private ConfigLoader() {
    }

    /** Loads every config the mod registered from configDir, then posts ModConfigEvent.Loading for each. */
    public static void load(ModContainer container, Path configDir) {
        for (ModConfig config : container.getConfigs()) {
            read(config, configDir);
            container.getEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    /** Reads every config file again (after it was edited), then posts ModConfigEvent.Reloading for each. */
    public static void reload(ModContainer container, Path configDir) {
        for (ModConfig config : container.getConfigs()) {
            read(config, configDir);
            container.getEventBus().post(new ModConfigEvent.Reloading(config));
        }
    }

    /** Reads one file into the spec's values; writes it back if it was absent or needed corrections. */
    static void read(ModConfig config, Path configDir) {
        if (!(config.getSpec() instanceof ModConfigSpec spec)) {
            throw new IllegalArgumentException("Unsupported config spec " + config.getSpec().getClass().getName());
        }
        Path file = configDir.resolve(config.getFileName());
        try {
            Files.createDirectories(configDir);
            boolean save = !Files.exists(file);
            UnmodifiableConfig read = save ? TomlFormat.newConfig() : parse(file);
            if (read == null) {
                save = true;
                read = TomlFormat.newConfig();
            }
            CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                Object raw = lookup(read, value.getPath());
                Object kept = value.load(raw);
                if (!Objects.equals(raw, kept)) {
                    if (raw != null) {
                        System.err.println("[ConfigLoader] " + config.getFileName() + ": corrected "
                                + String.join(".", value.getPath()) + " from " + raw + " to " + kept);
                    }
                    save = true;
                }
                out.set(value.getPath(), kept);
                if (value.getComment() != null) {
                    out.setComment(value.getPath(), value.getComment());
                }
            }
            for (Map.Entry<List<String>, String> section : spec.getSectionComments().entrySet()) {
                out.setComment(section.getKey(), section.getValue());
            }
            if (save) {
                TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot load config " + file, e);
        }
    }

    // A file that is not valid TOML is set aside as <name>.bak and replaced with defaults.
    private static UnmodifiableConfig parse(Path file) throws IOException {
        try {
            return TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
        } catch (ParsingException e) {
            Path backup = file.resolveSibling(file.getFileName() + ".bak");
            System.err.println("[ConfigLoader] " + file + " is not valid TOML (" + e.getMessage()
                    + "); moved to " + backup + " and recreated with defaults");
            Files.move(file, backup, StandardCopyOption.REPLACE_EXISTING);
            return null;
        }
    }

    private static Object lookup(UnmodifiableConfig config, List<String> path) {
        Object current = config;
        for (String key : path) {
            if (!(current instanceof UnmodifiableConfig section)) {
                return null;
            }
            current = section.get(List.of(key));
        }
        return current;
    }
}
