// Stand-in for Forge's ForgeRegistries; not the real host. ITEMS holds a few of Minecraft's items.
package net.minecraftforge.registries;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>();

    static {
        for (String name : new String[] {"coal", "charcoal", "stick", "oak_planks", "coal_block", "cobblestone"}) {
            ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
    }
}
