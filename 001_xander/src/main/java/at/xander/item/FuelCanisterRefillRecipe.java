/*
 * Defines a special crafting recipe that refills one fuel canister with fuel items placed beside
 * it in the grid. matches and getCraftingResult run the same scan: exactly one canister, every
 * other non-empty slot a valid fuel, and total units no greater than the space left. The result is
 * the canister with the summed units added. Validity and unit values come from the mod's live
 * configuration, and the nested Serializer carries no data, so each recipe is defined by its id
 * alone.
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

    public FuelCanisterRefillRecipe(ResourceLocation recipeId) {
        this.recipeId = recipeId;
    }

    public boolean matches(CraftingInventory inv, World worldIn) {
        ItemStack fcan = null;
        int fuelFilling = 0;
        for(int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            // A second canister rejects the grid, so only one canister is refilled per craft.
            if(stack.func_77973_b() instanceof FuelCanisterItem) {
                if(fcan != null)
                    return false;
                fcan = stack;
            } else if (isValidFuel(stack)) {
                // Each slot counts as one item's units, whatever its stack size.
                fuelFilling+=getFuelValue(stack);
            } else if(!stack.func_190926_b())
                return false;
        }
        if(fcan == null)
            return false;
        FuelCanisterItem theItem = (FuelCanisterItem) fcan.func_77973_b();

        int fuelRem = theItem.getFuelRemaining(fcan);
        int maxFuel = theItem.getMaxFuel(fcan);
        int spaceLeft = maxFuel - fuelRem;

        // Overflow fails the whole recipe instead of filling partially: 40 units of space with 30
        // stored and 32 offered does not match.
        return spaceLeft >= fuelFilling;
    }

    private int getFuelValue(ItemStack stack) {
        return ForgeHooks.getBurnTime(stack) / FuelCanisterItem.FuelEqualsBurnTime;
    }

    private boolean isValidFuel(ItemStack stack) {
        FuelCanisterConfiguration config = FuelCanisterMod.instance().getConfig();
        // A fuel must yield at least one unit; craftingWithAnyFuel bypasses the configured list.
        return getFuelValue(stack) > 0 && (config.craftingWithAnyFuel || config.fuels.apply(stack));
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingInventory inv) {
        NonNullList<ItemStack> remainingItems = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for(int i = 0; i < remainingItems.size(); ++i) {
            ItemStack item = inv.func_70301_a(i);
            // Canister slots stay empty because the refilled canister is the result; without this
            // check hasContainerItem, always true for canisters, would leave a drained canister
            // behind.
            if (item.hasContainerItem() && !(item.func_77973_b() instanceof FuelCanisterItem)) {
                remainingItems.set(i,item.getContainerItem());
            }
        }
        return remainingItems;
    }

    public ItemStack getCraftingResult(CraftingInventory inv) {
        ItemStack fcan = null;
        int fuelFilling = 0;
        for(int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if(stack.func_77973_b() instanceof FuelCanisterItem) {
                if(fcan != null)
                    return ItemStack.field_190927_a;
                fcan = stack;
            } else if (!stack.func_190926_b()) {
                if (!isValidFuel(stack)) {
                    return ItemStack.field_190927_a;
                }
                fuelFilling+=getFuelValue(stack);
            }
        }
        if(fcan == null)
            return ItemStack.field_190927_a;
        FuelCanisterItem theItem = (FuelCanisterItem) fcan.func_77973_b();

        ItemStack resultStack = fcan.func_77946_l();

        // Space is measured on resultStack, which setFuelRemaining then updates: 12 stored plus
        // two 10-unit fuels gives 32.
        int fuelRem = theItem.getFuelRemaining(resultStack);
        int maxFuel = theItem.getMaxFuel(resultStack);
        int spaceLeft = maxFuel - fuelRem;

        // Same space check as matches, giving the empty stack on overflow.
        if(spaceLeft < fuelFilling)
            return ItemStack.field_190927_a;

        theItem.setFuelRemaining(resultStack,fuelRem+fuelFilling);
        return resultStack;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width + height >= 2;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    // Serializer

    @Override
    public ResourceLocation func_199560_c() {
        return recipeId;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return SERIALIZER;
    }

    /**
     * Single shared instance, returned by func_199559_b.
     */
    public static final Serializer SERIALIZER = new Serializer();

    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<FuelCanisterRefillRecipe> {

        /**
         * Reads nothing from the JSON; the id is the recipe's only state.
         */
        @Override
        public FuelCanisterRefillRecipe func_199425_a_(ResourceLocation recipeId, JsonObject json) {
            return new FuelCanisterRefillRecipe(recipeId);
        }

        @Override
        public FuelCanisterRefillRecipe func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
            return new FuelCanisterRefillRecipe(recipeId);
        }

        @Override
        public void func_199427_a_(PacketBuffer buffer, FuelCanisterRefillRecipe recipe) {
            // Nothing needs to be serialized
        }

    }

    /**
     * Passes the IInventory overrides through to the CraftingInventory methods above; the cast
     * expects a crafting grid.
     */
    @Override
    public NonNullList func_179532_b(IInventory inventory) {
        return getRemainingItems((CraftingInventory) inventory);
    }

    @Override
    public ItemStack func_77572_b(IInventory inventory) {
        return getCraftingResult((CraftingInventory) inventory);
    }

    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return matches((CraftingInventory) inventory, world);
    }

}
