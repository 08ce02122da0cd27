// Stand-in for Forge's ModConfig; not the real host.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    /**
     * Forge's Type also has CLIENT and SERVER.
     */
    public enum Type {
        COMMON
    }

    private final Type type;
    private final ForgeConfigSpec spec;

    public ModConfig(Type type, ForgeConfigSpec spec) {
        this.type = type;
        this.spec = spec;
    }

    public Type getType() {
        return type;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /** Posted on the mod bus each time the config file is loaded or reloaded. */
    public static class ModConfigEvent extends Event {
    }
}
