// Stand-in for AutoConfig's AutoConfigClient: builds the config screen for a registered config (nothing is drawn).
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AutoConfigClient {
    private AutoConfigClient() {
    }

    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
        ConfigHolder<T> holder = AutoConfig.getConfigHolder(configClass);
        // AutoConfig's supplier builds a Cloth Config screen with widgets, but here the screen
        // only holds the field values, which setEntry edits and save writes back.
        return () -> new ConfigScreen<>(parent, holder);
    }

    /** Lists the config's public fields as editable entries; {@link #save()} writes them through the holder. */
    public static class ConfigScreen<T extends ConfigData> extends Screen {
        private final Screen parent;
        private final ConfigHolder<T> holder;
        private final Map<String, Object> entries = new LinkedHashMap<>();

        public ConfigScreen(Screen parent, ConfigHolder<T> holder) {
            super(Component.translatable("text.autoconfig." + holder.getDefinition().name() + ".title"));
            this.parent = parent;
            this.holder = holder;
            T config = holder.getConfig();
            for (Field field : fields(config)) {
                try {
                    entries.put(field.getName(), field.get(config));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public Screen getParent() {
            return parent;
        }

        /** Field name to value, in field order; change a value with {@link #setEntry}. */
        public Map<String, Object> getEntries() {
            return Collections.unmodifiableMap(entries);
        }

        public void setEntry(String name, Object value) {
            if (!entries.containsKey(name)) {
                throw new IllegalArgumentException("No config entry " + name);
            }
            entries.put(name, value);
        }

        /** Copies the entries into the config's fields and saves it. */
        public void save() {
            T config = holder.getConfig();
            for (Field field : fields(config)) {
                try {
                    field.set(config, entries.get(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException("Bad value for " + field.getName() + ": "
                            + entries.get(field.getName()), e);
                }
            }
            holder.save();
        }

        private static List<Field> fields(Object config) {
            List<Field> result = new ArrayList<>();
            for (Field field : config.getClass().getFields()) {
                int mods = field.getModifiers();
                if (!Modifier.isStatic(mods) && !Modifier.isFinal(mods)) {
                    result.add(field);
                }
            }
            return result;
        }
    }
}
