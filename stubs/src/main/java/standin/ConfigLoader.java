// Stand-in host's config loading for NeoForge mods: reads, corrects and saves each registered TOML file, then posts the event.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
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
        ModConfigSpec spec = (ModConfigSpec) config.getSpec();
        Path file = configDir.resolve(config.getFileName());
        try {
            Files.createDirectories(configDir);
            boolean save = !Files.exists(file);
            UnmodifiableConfig read = save ? TomlFormat.newConfig()
                    : TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
            CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                Object raw = lookup(read, value.getPath());
                Object kept = value.load(raw);
                save |= !Objects.equals(raw, kept);
                out.set(value.getPath(), kept);
                if (value.getComment() != null) {
                    out.setComment(value.getPath(), value.getComment());
                }
            }
            if (save) {
                TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot load config " + file, e);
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
