package at.xander.config;

/**
 * The values of one loaded configuration; FuelCanisterMod replaces the whole object on each config
 * event.
 */
public class FuelCanisterConfiguration {

    /**
     * Final fields: whoever holds one of these objects sees the values of a single load only.
     */
    public final int capacity;
    public final boolean craftingWithAnyFuel;
    public final FuelConfig fuels;

    public FuelCanisterConfiguration(int capacity, boolean craftingWithAnyFuel, FuelConfig fuels) {
        this.capacity = capacity;
        this.craftingWithAnyFuel = craftingWithAnyFuel;
        this.fuels = fuels;
    }

}
