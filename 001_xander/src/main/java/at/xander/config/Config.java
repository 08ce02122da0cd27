package at.xander.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's COMMON config: capacity in burns, whether crafting takes any fuel, and the fuels as
 * JSON ingredient strings.
 */
public class Config {

    /**
     * Every value must be defined before build, since the spec is fixed from then on.
     */
    private final ForgeConfigSpec spec;
    private final ForgeConfigSpec.IntValue capacity;
    private final ForgeConfigSpec.BooleanValue craftAnyItem;
    private final ForgeConfigSpec.ConfigValue<List<? extends String>> fuels;

    public Config() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Counted in burns, kept between 1 and 10000, 100 by default.
        capacity = builder.defineInRange("capacity", 100, 1, 10000);
        craftAnyItem = builder.define("craftAnyItem", false);
        // Entries are only checked to be strings here; one that isn't valid JSON fails in
        // createFuelConfig.
        fuels = builder.defineList("fuels",
                Arrays.asList("{\"item\":\"minecraft:coal\"}", "{\"item\":\"minecraft:charcoal\"}"),
                o -> o instanceof String);
        spec = builder.build();
    }

    public ForgeConfigSpec getConfig() {
        return spec;
    }

    public int getCapacity() {
        return capacity.get();
    }

    public boolean getCraftAnyItem() {
        return craftAnyItem.get();
    }

    /**
     * Builds a new FuelConfig from the current list on each call, so it reflects the last loaded
     * file.
     */
    public FuelConfig createFuelConfig() {
        return new FuelConfig(fuels.get());
    }

}
