/*
 * Registers one fuel canister item with Forge through a deferred register, which creates the item
 * only after init attaches the register to the mod event bus.
 */
package at.xander.register;

import at.xander.item.FuelCanisterItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class FuelCanisterItems {
    private static final DeferredRegister<Item> ITEMS = new DeferredRegister<>(ForgeRegistries.ITEMS,"fuel_canister");
    /**
     * The supplier runs only during registration, so FuelCanister resolves to no item before then.
     */
    public static final RegistryObject<Item> FuelCanister = ITEMS.register("fuel_canister",()->new FuelCanisterItem(new Item.Properties().func_200916_a(ItemGroup.field_78026_f),new ResourceLocation("fuel_canister","empty_fuel_canister")));

    /**
     * Without this call the supplier never runs and FuelCanister stays empty.
     */
    public static void init(FMLJavaModLoadingContext context){
        ITEMS.register(context.getModEventBus());
    }
}
