// Stand-in for NeoForge's ModConfigSpec: describes config entries (path, default, check, comment) and serves their loaded values.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = values;
        this.tableComments = tableComments;
    }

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

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            if (comment != null) tableComments.putIfAbsent(List.copyOf(currentPath), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, () -> defaultValue, raw -> raw instanceof Boolean);
        }

        /**
         * No "Range:" line is added to the entry's comment here, as NeoForge does.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, () -> defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultSupplier, raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ModConfigSpec build() { return new ModConfigSpec(values, tableComments); }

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

    public static class ConfigValue<T> {
        List<String> path;
        Supplier<? extends T> defaultValue;
        Predicate<Object> valid;
        String comment;
        Object loaded;

        /**
         * Before any load this returns the default, where NeoForge's ConfigValue.get throws
         * IllegalStateException.
         */
        @SuppressWarnings("unchecked")
        public T get() { return loaded == null ? defaultValue.get() : convert(loaded); }

        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class DoubleValue extends ConfigValue<Double> {
        Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
}
