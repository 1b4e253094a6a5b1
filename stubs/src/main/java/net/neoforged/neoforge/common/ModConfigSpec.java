// Stand-in for NeoForge's ModConfigSpec: a described set of config values with defaults, comments and validation.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
        this.sectionComments = Collections.unmodifiableMap(new LinkedHashMap<>(sectionComments));
    }

    /** All values in the order they were defined. */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Comments given to sections with {@code comment(..).push(..)}, keyed by the section's path. */
    public Map<List<String>, String> getSectionComments() {
        return sectionComments;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;

        /** Sets the comment of the next value or section. */
        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            List<String> names = split(path);
            for (int i = 0; i < names.size(); i++) {
                currentPath.add(names.get(i));
                if (i == names.size() - 1 && pendingComment != null) {
                    sectionComments.put(List.copyOf(currentPath), pendingComment);
                }
            }
            pendingComment = null;
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalStateException("Cannot pop " + count + " level(s) from path " + currentPath);
            }
            for (int i = 0; i < count; i++) {
                currentPath.remove(currentPath.size() - 1);
            }
            return this;
        }

        /** A value of the default's type. */
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return define(path, defaultValue, o -> o != null && defaultValue.getClass().isInstance(o));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            if (defaultValue == null) {
                throw new IllegalArgumentException("Default of " + path + " is null");
            }
            return add(new ConfigValue<>(fullPath(path), pendingCommentAndClear(), defaultValue, validator, null, true));
        }

        /** A list whose elements must pass the validator; an empty list is reset to the default. */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                                                            Predicate<Object> elementValidator) {
            return defineList(path, defaultValue, elementValidator, false);
        }

        /** A list whose elements must pass the validator; an empty list is kept. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                                                                      Predicate<Object> elementValidator) {
            return defineList(path, defaultValue, elementValidator, true);
        }

        private <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator, boolean allowEmpty) {
            if (defaultValue == null || elementValidator == null) {
                throw new IllegalArgumentException("Default and element validator of " + path + " are required");
            }
            List<? extends T> def = Collections.unmodifiableList(new ArrayList<>(defaultValue));
            return add(new ConfigValue<>(fullPath(path), pendingCommentAndClear(), def,
                    o -> o instanceof List, elementValidator, allowEmpty));
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Unbalanced push/pop, still inside " + currentPath);
            }
            return new ModConfigSpec(values, sectionComments);
        }

        private <V> ConfigValue<V> add(ConfigValue<V> value) {
            for (ConfigValue<?> other : values) {
                if (other.getPath().equals(value.getPath())) {
                    throw new IllegalArgumentException("Config value " + value.getPath() + " defined twice");
                }
            }
            values.add(value);
            return value;
        }

        private String pendingCommentAndClear() {
            String c = pendingComment;
            pendingComment = null;
            return c;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private static List<String> split(String path) {
            List<String> names = Arrays.asList(path.split("\\."));
            if (path.isEmpty() || names.stream().anyMatch(String::isEmpty)) {
                throw new IllegalArgumentException("Bad config path '" + path + "'");
            }
            return names;
        }
    }

    /** One value; {@link #get()} gives the loaded value, or the default until a file has been loaded. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final Predicate<Object> elementValidator; // null unless this is a list
        private final boolean allowEmpty;
        private volatile T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Predicate<Object> validator,
                    Predicate<Object> elementValidator, boolean allowEmpty) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.elementValidator = elementValidator;
            this.allowEmpty = allowEmpty;
            this.value = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        /** The comment, lines joined with '\n', or null. */
        public String getComment() {
            return comment;
        }

        @Override
        public T get() {
            return value;
        }

        /** What a loader keeps for a raw value read from a file (null when absent): the value itself or a correction. */
        @SuppressWarnings("unchecked")
        public T correct(Object raw) {
            if (elementValidator != null) {
                if (!(raw instanceof List<?> list)) {
                    return defaultValue;
                }
                List<Object> kept = new ArrayList<>();
                for (Object element : list) {
                    if (elementValidator.test(element)) {
                        kept.add(element);
                    }
                }
                if (kept.isEmpty() && !allowEmpty) {
                    return defaultValue;
                }
                return (T) Collections.unmodifiableList(kept);
            }
            Object converted = convertNumber(raw);
            return validator.test(converted) ? (T) converted : defaultValue;
        }

        /** Corrects the raw value, keeps it as the loaded value and returns it. */
        public T load(Object raw) {
            T corrected = correct(raw);
            value = corrected;
            return corrected;
        }

        // TOML reads whole numbers as Integer or Long and decimals as Double: fit them to the default's type.
        private Object convertNumber(Object raw) {
            if (!(raw instanceof Number n) || defaultValue.getClass().isInstance(raw)) {
                return raw;
            }
            boolean whole = raw instanceof Integer || raw instanceof Long;
            if (defaultValue instanceof Integer && whole && n.longValue() == n.intValue()) {
                return n.intValue();
            }
            if (defaultValue instanceof Long && whole) {
                return n.longValue();
            }
            if (defaultValue instanceof Double) {
                return n.doubleValue();
            }
            return raw;
        }

        @Override
        public String toString() {
            return String.join(".", path) + "=" + value;
        }
    }
}
