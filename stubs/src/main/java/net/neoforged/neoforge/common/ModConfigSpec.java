// Stand-in for NeoForge's ModConfigSpec: a described set of config values with defaults, comments and validation.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /** All values in the order they were defined. */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** Sets the comment of the next value. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String section) {
            currentPath.add(section);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /** A value of the default's type. */
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(path, defaultValue, o -> defaultValue.getClass().isInstance(o), null);
        }

        /** A list whose elements must pass the validator; failing elements are removed, an empty list is kept. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(path, List.copyOf(defaultValue), o -> o instanceof List, elementValidator);
        }

        private <T> ConfigValue<T> add(String path, T defaultValue, Predicate<Object> validator, Predicate<Object> elementValidator) {
            List<String> full = new ArrayList<>(currentPath);
            full.add(path);
            ConfigValue<T> value = new ConfigValue<>(List.copyOf(full), comment, defaultValue, validator, elementValidator);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    /** One value; {@link #get()} gives the loaded value, or the default until a file has been loaded. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final Predicate<Object> elementValidator;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Predicate<Object> validator, Predicate<Object> elementValidator) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.elementValidator = elementValidator;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public String getComment() {
            return comment;
        }

        @Override
        public T get() {
            return value;
        }

        /**
         * Keeps the value read from a file (null when absent) as the loaded value, corrected as a loader
         * does: a missing or wrong-typed value takes the default, list elements that fail are removed.
         */
        @SuppressWarnings("unchecked")
        public T load(Object raw) {
            if (!validator.test(raw)) {
                value = defaultValue;
            } else if (elementValidator != null) {
                value = (T) ((List<?>) raw).stream().filter(elementValidator).toList();
            } else {
                value = (T) raw;
            }
            return value;
        }
    }
}
