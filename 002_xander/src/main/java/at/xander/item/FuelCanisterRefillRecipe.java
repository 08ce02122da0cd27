/*
 * Implements a special crafting recipe that tops up one canister with fuel items placed in the
 * grid. matches and assemble run the same scan. It needs exactly one canister, and every other
 * non-empty slot must hold fuel worth at least one unit that the config allows, or any fuel when
 * craftingWithAnyFuel is set. The summed fuel must also fit in the canister's space left. assemble
 * returns the canister with the added fuel, and remaining items return the fuels' containers. The
 * serializer builds the recipe from its id alone.
 */
package at.xander.item;

import at.xander.FuelCanisterMod;
import at.xander.config.FuelCanisterConfiguration;

import com.google.gson.JsonObject;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class FuelCanisterRefillRecipe implements ICraftingRecipe {
	private final ResourceLocation recipeId;
	
	public static final Serializer SERIALIZER = new Serializer();
	
	public FuelCanisterRefillRecipe(ResourceLocation recipeId) {
		this.recipeId = recipeId;
	}
	
	public boolean matches(CraftingInventory inv, World worldIn) {
		// This stays null until a canister is seen; a second canister rejects the grid.
		ItemStack fcan = null;
		int fuelFilling = 0;
		
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack.func_77973_b() instanceof FuelCanisterItem) {
				if (fcan != null) return false;
				fcan = stack;
			} else if (this.isValidFuel(stack)) {
				fuelFilling += this.getFuelValue(stack);
			} else if (!stack.func_190926_b()) {
				return false;
			}
		}
		
		if (fcan == null) return false;
		
		FuelCanisterItem theItem = (FuelCanisterItem) fcan.func_77973_b();
		
		int fuelRem = theItem.getFuelRemaining(fcan);
		int maxFuel = theItem.getMaxFuel(fcan);
		
		int spaceLeft = maxFuel - fuelRem;
		
		// For example, max 400 with 380 held leaves 20, so an item worth 32 does not match;
		// overflow is refused rather than clipped.
		return spaceLeft >= fuelFilling;
	}
	
	private int getFuelValue(ItemStack stack) {
		// The value counts whole 50-tick units, so any burn time below 50 counts as 0.
		return ForgeHooks.getBurnTime(stack) / FuelCanisterItem.FuelEqualsBurnTime;
	}
	
	private boolean isValidFuel(ItemStack stack) {
		FuelCanisterConfiguration config = FuelCanisterMod.instance().getConfig();
		// A fuel worth 0 units is refused even when any fuel is allowed.
		return this.getFuelValue(stack) > 0 && (config.craftingWithAnyFuel || config.fuels.apply(stack));
	}
	
	public boolean func_192399_d() {
		return true;
	}
	
	public NonNullList<ItemStack> getRemainingItems(CraftingInventory inv) {
		NonNullList<ItemStack> remainingItems = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		
		for (int i = 0; i < remainingItems.size(); ++i) {
			ItemStack item = inv.func_70301_a(i);
			// The canister is left out because it becomes the result; its own getContainerItem
			// would otherwise leave a second canister with 4 units less.
			if (item.hasContainerItem() && !(item.func_77973_b() instanceof FuelCanisterItem)) {
				remainingItems.set(i, item.getContainerItem());
			}
		}
		
		return remainingItems;
	}
	
	public ItemStack assemble(CraftingInventory inv) {
		ItemStack fcan = null;
		int fuelFilling = 0;
		
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack stack = inv.func_70301_a(i);
			if (stack.func_77973_b() instanceof FuelCanisterItem) {
				// This repeats the checks in matches, so assemble also returns an empty stack for
				// any grid that matches rejects.
				if (fcan != null) return ItemStack.field_190927_a;
				fcan = stack;
			} else if (!stack.func_190926_b()) {
				if (this.isValidFuel(stack)) {
					fuelFilling += this.getFuelValue(stack);
				} else {
					return ItemStack.field_190927_a;
				}
			}
		}
		
		if (fcan == null) {
			return ItemStack.field_190927_a;
		} else {
			FuelCanisterItem theItem = (FuelCanisterItem) fcan.func_77973_b();
			ItemStack resultStack = fcan.func_77946_l();
			int fuelRem = theItem.getFuelRemaining(resultStack);
			int maxFuel = theItem.getMaxFuel(resultStack);
			int spaceLeft = maxFuel - fuelRem;
			if (spaceLeft < fuelFilling) {
				return ItemStack.field_190927_a;
			} else {
				// The check on the line above guarantees the sum stays within maxFuel.
				theItem.setFuelRemaining(resultStack, fuelRem + fuelFilling);
				return resultStack;
			}
		}
	}
	
	public boolean func_194133_a(int width, int height) {
		// The sum is true for every grid of at least 1 × 1.
		return width + height >= 2;
	}
	
	public ItemStack func_77571_b() {
		return ItemStack.field_190927_a;
	}
	
	public ResourceLocation func_199560_c() {
		return this.recipeId;
	}
	
	public IRecipeSerializer<?> func_199559_b() {
		return SERIALIZER;
	}
	
	/**
	 * These adapters cast to CraftingInventory, so any other inventory type throws
	 * ClassCastException.
	 */
	public NonNullList func_179532_b(IInventory inventory) {
		return this.getRemainingItems((CraftingInventory) inventory);
	}
	
	public ItemStack func_77572_b(IInventory inventory) {
		return this.assemble((CraftingInventory) inventory);
	}
	
	public boolean func_77569_a(IInventory inventory, World world) {
		return this.matches((CraftingInventory) inventory, world);
	}
	
	public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<FuelCanisterRefillRecipe> {
		
		@Override
		public FuelCanisterRefillRecipe func_199425_a_(ResourceLocation recipeId, JsonObject json) {
			return new FuelCanisterRefillRecipe(recipeId);
		}
		
		@Override
		public FuelCanisterRefillRecipe func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
			// Nothing is read from the buffer because the recipe carries no data beyond its id.
			return new FuelCanisterRefillRecipe(recipeId);
		}
		
		@Override
		public void func_199427_a_(PacketBuffer buffer, FuelCanisterRefillRecipe recipe) {
		}
	}
}
