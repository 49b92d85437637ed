// Stand-in for NeoForge's ModConfigSpec: describes config entries (path, default, check, comment) and serves their loaded values.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** A built set of config entries; until a config is accepted every value returns its default. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = values;
        this.tableComments = tableComments;
    }

    /**
     * Fills {@code out} from {@code in} (null: no file) as this spec describes it: valid values are kept, missing or
     * invalid ones get their defaults, unknown keys are left out, and every commented key and table gets its comment.
     * The values of {@code out} become the ones served.
     */
    public void acceptConfig(CommentedConfig in, CommentedConfig out) {
        for (ConfigValue<?> v : values) {
            Object raw = in == null ? null : in.get(v.path);
            if (raw == null || !v.valid.test(raw)) raw = v.defaultValue.get() instanceof List<?> l ? new ArrayList<>(l) : v.defaultValue.get();
            out.set(v.path, raw);
            if (v.comment != null) out.setComment(v.path, v.comment);
            v.loaded = raw;
        }
        tableComments.forEach((path, comment) -> {
            if (!(out.get(path) instanceof Config)) out.set(path, out.createSubConfig());
            out.setComment(path, comment);
        });
    }

    /** Collects entries, tables and comments, then builds the spec. */
    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private String comment;

        /** Sets the comment lines for the next {@link #push} or define call. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /** Opens a table; later entries go inside it. */
        public Builder push(String name) {
            currentPath.add(name);
            if (comment != null) tableComments.putIfAbsent(List.copyOf(currentPath), comment);
            comment = null;
            return this;
        }

        /** Closes the table opened by the last {@link #push}. */
        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, () -> defaultValue, raw -> raw instanceof Boolean);
        }

        /** Accepts any number within the range; whole numbers in the file are read as doubles. */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, () -> defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        /** A list that may be empty; a loaded list with any element failing {@code elementValidator} is replaced by the default. */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultSupplier, raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, tableComments);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, Supplier<? extends T> defaultValue, Predicate<Object> valid) {
            value.path = new ArrayList<>(currentPath);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    /** One entry of a spec: its path, default, check, and the value currently loaded for it. */
    public static class ConfigValue<T> {
        List<String> path;
        Supplier<? extends T> defaultValue;
        Predicate<Object> valid;
        String comment;
        Object loaded;

        /** The loaded value, or the default while no config is loaded. */
        @SuppressWarnings("unchecked")
        public T get() {
            return loaded == null ? defaultValue.get() : convert(loaded);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
