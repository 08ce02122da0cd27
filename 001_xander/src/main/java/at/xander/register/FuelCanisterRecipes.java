/*
 * Registers the shared FuelCanisterRefillRecipe.SERIALIZER as fuel_canister:refill through a
 * deferred register, which adds it when the mod bus fires the serializer registry event.
 */
package at.xander.register;

import at.xander.item.FuelCanisterRefillRecipe;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class FuelCanisterRecipes {
    private static final DeferredRegister<IRecipeSerializer<?>> SERIALIZERS = new DeferredRegister<>(ForgeRegistries.RECIPE_SERIALIZERS,"fuel_canister");
    public static final RegistryObject<FuelCanisterRefillRecipe.Serializer> Refill = SERIALIZERS.register("refill",()->FuelCanisterRefillRecipe.SERIALIZER);

    /**
     * Until init attaches the register to the mod bus, nothing is added and Refill.get() throws.
     */
    public static void init(FMLJavaModLoadingContext context){
        SERIALIZERS.register(context.getModEventBus());
    }
}
