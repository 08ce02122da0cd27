// Stand-in for Forge's ForgeConfigSpec; not the real host. Values are read from a parsed TOML
// config; a value that is missing or fails its check reads as its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    /**
     * Stored as given; Forge's version also corrects missing or invalid entries in the config
     * itself.
     */
    public void setConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, path, defaultValue,
                    o -> o instanceof Integer && (Integer) o >= min && (Integer) o <= max);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, path, defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, path, defaultValue,
                    o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;

        ConfigValue(ForgeConfigSpec spec, String path, T defaultValue, Predicate<Object> validator) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = spec.config == null ? null : spec.config.get(path);
            return value != null && validator.test(value) ? (T) value : defaultValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, String path, int defaultValue, Predicate<Object> validator) {
            super(spec, path, defaultValue, validator);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) {
            super(spec, path, defaultValue, o -> o instanceof Boolean);
        }
    }
}
