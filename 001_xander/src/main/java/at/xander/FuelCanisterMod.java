/*
 * Bootstraps the mod: the constructor stores a static singleton, seeds an empty configuration,
 * adds setup and config listeners to the mod event bus, registers a COMMON config spec and passes
 * the loading context to the item and recipe registries. On each config event onConfigLoaded
 * rebuilds a FuelCanisterConfiguration snapshot from Config, and items and recipes read it through
 * instance().getConfig().
 */
package at.xander;

import at.xander.config.Config;
import at.xander.config.FuelCanisterConfiguration;
import at.xander.config.FuelConfig;
import at.xander.register.FuelCanisterItems;
import at.xander.register.FuelCanisterRecipes;

import java.util.logging.Logger;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(FuelCanisterMod.MODID)
public class FuelCanisterMod {

    public static final String MODID = "fuel_canister";
    public Logger logger;
    private Config config;
    private FuelCanisterConfiguration loadedConfig;
    /**
     * Only the constructor assigns this, so instance() returns null until the mod object exists.
     */
    private static FuelCanisterMod instance;

    public static FuelCanisterMod instance() {
        return instance;
    }

    public FuelCanisterMod() {
        instance = this;
        // Seeded so getConfig never returns null before the first config event arrives.
        loadedConfig = new FuelCanisterConfiguration(0, false, FuelConfig.EMPTY);
        logger = Logger.getLogger(MODID);

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::init);
        bus.addListener(this::clientInit);
        bus.addListener(this::onConfigLoaded);

        config = new Config();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, config.getConfig());

        FuelCanisterItems.init(FMLJavaModLoadingContext.get());
        FuelCanisterRecipes.init(FMLJavaModLoadingContext.get());
    }

    public void init(FMLCommonSetupEvent e) {
    }

    public void clientInit(FMLClientSetupEvent e) {
    }

    @SubscribeEvent
    public void onConfigLoaded(ModConfig.ModConfigEvent e) {
        // Replaces the snapshot as a whole from the current Config values, so later getConfig
        // calls see the new capacity, any-item flag and fuel list.
        loadedConfig = new FuelCanisterConfiguration(
                config.getCapacity(),
                config.getCraftAnyItem(),
                config.createFuelConfig()
        );
    }

    /**
     * @return The currently active configuration, or an empty configuration if no valid configuration is active.
     */
    public FuelCanisterConfiguration getConfig() {
        return loadedConfig;
    }

}
