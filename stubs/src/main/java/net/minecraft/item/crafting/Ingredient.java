// Stand-in for Minecraft's Ingredient; not the real host. Reads {"item":"ns:path"} only.
package net.minecraft.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final Item item;

    private Ingredient(Item item) {
        this.item = item;
    }

    public static Ingredient func_199802_a(JsonElement json) {
        // A non-object or a missing item key gives a plain runtime error here; Minecraft throws
        // JSON exceptions.
        String name = json.getAsJsonObject().get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        }
        return new Ingredient(item);
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() == item;
    }
}
