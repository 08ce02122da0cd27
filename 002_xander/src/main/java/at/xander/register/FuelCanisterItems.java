/*
 * Registers the canister item in the fuel_canister namespace through a deferred register, in tab
 * ItemGroup.field_78026_f, with empty_fuel_canister as the name for empty stacks. init must
 * receive the loading context so that the register is attached to the mod event bus.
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
	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fuel_canister");
	public static final RegistryObject<Item> FuelCanister = ITEMS.register("fuel_canister", () ->
			new FuelCanisterItem(new Item.Properties().func_200916_a(ItemGroup.field_78026_f), new ResourceLocation("fuel_canister", "empty_fuel_canister")));
	
	public static void init(FMLJavaModLoadingContext ctx) {
		ITEMS.register(ctx.getModEventBus());
	}
}
