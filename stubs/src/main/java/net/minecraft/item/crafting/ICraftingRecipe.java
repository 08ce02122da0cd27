// Stand-in for Minecraft's crafting recipe, over IInventory; not the real host.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Minecraft's version extends IRecipe for these methods; this stub extends nothing.
 */
public interface ICraftingRecipe {
    boolean func_77569_a(IInventory inventory, World world);

    ItemStack func_77572_b(IInventory inventory);

    NonNullList<ItemStack> func_179532_b(IInventory inventory);

    boolean func_194133_a(int width, int height);

    ItemStack func_77571_b();

    boolean func_192399_d();

    ResourceLocation func_199560_c();

    IRecipeSerializer<?> func_199559_b();
}
