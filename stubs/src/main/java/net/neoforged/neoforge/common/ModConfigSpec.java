// Stand-in for NeoForge's ModConfigSpec: describes config entries (path, default, check, comment) and serves their loaded values.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A built set of config entries. Values are read from the config handed to {@link #acceptConfig};
 * until then every {@link ConfigValue#get()} returns its default.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;
    private final Set<List<String>> valuePaths = new HashSet<>();
    private final Set<List<String>> tablePaths = new HashSet<>();
    private volatile CommentedConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = List.copyOf(values);
        this.tableComments = Collections.unmodifiableMap(new LinkedHashMap<>(tableComments));
        for (ConfigValue<?> value : this.values) {
            valuePaths.add(value.path);
            for (int i = 1; i < value.path.size(); i++) {
                tablePaths.add(value.path.subList(0, i));
            }
        }
        tablePaths.addAll(this.tableComments.keySet());
    }

    /**
     * Validates the given config against this spec and makes it the source of all values.
     * The config is corrected in place: missing or invalid values are replaced by their defaults,
     * keys the spec does not know are removed, and the spec's comments are set on every key and
     * table. A caller that read the config from a file should write it back when it changed.
     */
    public void acceptConfig(CommentedConfig config) {
        Objects.requireNonNull(config, "config");
        for (ConfigValue<?> value : values) {
            ensureTables(config, value.path);
            Object raw = config.get(value.path);
            if (raw == null || !value.validator.test(raw)) {
                config.set(value.path, value.defaultForConfig());
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        for (Map.Entry<List<String>, String> table : tableComments.entrySet()) {
            ensureTables(config, table.getKey());
            if (!(config.get(table.getKey()) instanceof Config)) {
                config.set(table.getKey(), config.createSubConfig());
            }
            config.setComment(table.getKey(), table.getValue());
        }
        removeUnknown(config, config, new ArrayList<>());
        this.config = config;
    }

    /** True once a config has been accepted. */
    public boolean isLoaded() {
        return config != null;
    }

    /** Makes sure every parent of {@code path} is a table, replacing non-table values in the way. */
    private static void ensureTables(CommentedConfig config, List<String> path) {
        for (int i = 1; i < path.size(); i++) {
            List<String> prefix = path.subList(0, i);
            if (!(config.get(prefix) instanceof Config)) {
                config.set(prefix, config.createSubConfig());
            }
        }
    }

    private void removeUnknown(CommentedConfig root, UnmodifiableConfig table, List<String> prefix) {
        Map<String, Object> entries = new LinkedHashMap<>();
        for (UnmodifiableConfig.Entry entry : table.entrySet()) {
            entries.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            List<String> path = new ArrayList<>(prefix);
            path.add(entry.getKey());
            Object value = entry.getValue();
            if (valuePaths.contains(path)) {
                continue;
            }
            if (tablePaths.contains(path) && value instanceof UnmodifiableConfig sub) {
                removeUnknown(root, sub, path);
                continue;
            }
            root.remove(path);
            root.removeComment(path);
        }
    }

    private static String joinComment(String[] lines) {
        if (lines == null || lines.length == 0) {
            return null;
        }
        return String.join("\n", lines);
    }

    /** Collects entries, tables and comments, then builds the spec. */
    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private final Set<List<String>> definedPaths = new HashSet<>();
        private String[] pendingComment;
        private boolean built;

        public Builder() {
        }

        /** Sets the comment lines for the next {@link #push} or define call. */
        public Builder comment(String... lines) {
            checkNotBuilt();
            pendingComment = lines == null ? null : lines.clone();
            return this;
        }

        /** Opens a table (dots in the name open nested tables); later entries go inside it. */
        public Builder push(String name) {
            checkNotBuilt();
            List<String> parts = split(name);
            currentPath.addAll(parts);
            String comment = joinComment(takeComment());
            if (comment != null) {
                tableComments.putIfAbsent(List.copyOf(currentPath), comment);
            }
            return this;
        }

        /** Closes the table opened by the last {@link #push} (one level). */
        public Builder pop() {
            checkNotBuilt();
            if (currentPath.isEmpty()) {
                throw new IllegalStateException("pop() called more often than push()");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(entryPath(name), defaultValue, takeComment());
            return add(value);
        }

        /** Defines a value of any other type; a loaded value must be of the default's type. */
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            Objects.requireNonNull(defaultValue, "defaultValue");
            Predicate<Object> validator = raw -> sameKind(defaultValue, raw);
            @SuppressWarnings("unchecked")
            Function<Object, T> converter = raw -> (T) raw;
            ConfigValue<T> value = new ConfigValue<>(entryPath(name), () -> defaultValue, validator, converter, takeComment());
            return add(value);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            checkRange(defaultValue >= min && defaultValue <= max, name, defaultValue, min, max);
            DoubleValue value = new DoubleValue(entryPath(name), defaultValue, min, max, takeComment());
            return add(value);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            checkRange(defaultValue >= min && defaultValue <= max, name, defaultValue, min, max);
            IntValue value = new IntValue(entryPath(name), defaultValue, min, max, takeComment());
            return add(value);
        }

        /**
         * Defines a list that may be empty; each element must pass {@code elementValidator}.
         * A loaded list with any failing element is replaced as a whole by the default.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(
            String name, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator
        ) {
            Objects.requireNonNull(defaultSupplier, "defaultSupplier");
            Objects.requireNonNull(elementValidator, "elementValidator");
            Predicate<Object> validator = raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator);
            @SuppressWarnings("unchecked")
            Function<Object, List<? extends T>> converter = raw -> (List<? extends T>) raw;
            ConfigValue<List<? extends T>> value = new ConfigValue<>(entryPath(name), defaultSupplier, validator, converter, takeComment());
            return add(value);
        }

        /** Builds the spec; all pushed tables must have been popped. */
        public ModConfigSpec build() {
            checkNotBuilt();
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Unclosed table(s) at build(): " + String.join(".", currentPath));
            }
            built = true;
            ModConfigSpec spec = new ModConfigSpec(values, tableComments);
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (!definedPaths.add(value.getPath())) {
                throw new IllegalArgumentException("Config entry defined twice: " + String.join(".", value.getPath()));
            }
            values.add(value);
            return value;
        }

        private List<String> entryPath(String name) {
            checkNotBuilt();
            List<String> path = new ArrayList<>(currentPath);
            path.addAll(split(name));
            return List.copyOf(path);
        }

        private String[] takeComment() {
            String[] comment = pendingComment;
            pendingComment = null;
            return comment;
        }

        private void checkNotBuilt() {
            if (built) {
                throw new IllegalStateException("Builder already built");
            }
        }

        private static List<String> split(String name) {
            Objects.requireNonNull(name, "name");
            List<String> parts = Arrays.asList(name.split("\\.", -1));
            if (name.isEmpty() || parts.contains("")) {
                throw new IllegalArgumentException("Invalid config key: '" + name + "'");
            }
            return parts;
        }

        private static void checkRange(boolean ok, String name, Object def, Object min, Object max) {
            if (!ok) {
                throw new IllegalArgumentException(
                    "Default " + def + " of '" + name + "' is outside [" + min + ", " + max + "]");
            }
        }

        private static boolean sameKind(Object defaultValue, Object raw) {
            if (raw == null) {
                return false;
            }
            if (defaultValue instanceof List<?>) {
                return raw instanceof List<?>;
            }
            if (defaultValue instanceof UnmodifiableConfig) {
                return raw instanceof UnmodifiableConfig;
            }
            return defaultValue.getClass().isInstance(raw);
        }
    }

    /** One entry of a spec: its path, default, and the value currently loaded for it. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final Supplier<? extends T> defaultSupplier;
        private final Predicate<Object> validator;
        private final Function<Object, T> converter;
        private final String comment;
        private ModConfigSpec spec;

        private ConfigValue(
            List<String> path, Supplier<? extends T> defaultSupplier, Predicate<Object> validator,
            Function<Object, T> converter, String[] comment
        ) {
            this.path = path;
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
            this.converter = converter;
            this.comment = joinComment(comment);
        }

        /** The loaded value, or the default while no config is loaded. */
        public T get() {
            CommentedConfig loaded = spec == null ? null : spec.config;
            if (loaded == null) {
                return getDefault();
            }
            Object raw = loaded.get(path);
            if (raw == null || !validator.test(raw)) {
                return getDefault();
            }
            return converter.apply(raw);
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        public List<String> getPath() {
            return path;
        }

        /** Writes a new value into the loaded config (not to disk). */
        public void set(T value) {
            CommentedConfig loaded = spec == null ? null : spec.config;
            if (loaded == null) {
                throw new IllegalStateException("Cannot set " + String.join(".", path) + " before the config is loaded");
            }
            if (value == null || !validator.test(value)) {
                throw new IllegalArgumentException("Invalid value for " + String.join(".", path) + ": " + value);
            }
            loaded.set(path, value);
        }

        private Object defaultForConfig() {
            Object def = getDefault();
            return def instanceof List<?> list ? new ArrayList<>(list) : def;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        private BooleanValue(List<String> path, boolean defaultValue, String[] comment) {
            super(path, () -> defaultValue, raw -> raw instanceof Boolean, raw -> (Boolean) raw, comment);
        }
    }

    /** Accepts any number within the range; whole numbers in the file are read as doubles. */
    public static class DoubleValue extends ConfigValue<Double> {
        private DoubleValue(List<String> path, double defaultValue, double min, double max, String[] comment) {
            super(
                path,
                () -> defaultValue,
                raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max,
                raw -> ((Number) raw).doubleValue(),
                comment
            );
        }
    }

    /** Accepts whole numbers within the range. */
    public static class IntValue extends ConfigValue<Integer> {
        private IntValue(List<String> path, int defaultValue, int min, int max, String[] comment) {
            super(
                path,
                () -> defaultValue,
                raw -> (raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte)
                    && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max,
                raw -> ((Number) raw).intValue(),
                comment
            );
        }
    }
}
