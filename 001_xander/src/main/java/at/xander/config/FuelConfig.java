/*
 * Tests item stacks against a list of ingredients parsed from JSON strings; apply is true as soon
 * as any ingredient accepts the stack, so EMPTY, holding none, rejects every stack.
 */
package at.xander.config;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class FuelConfig implements Predicate<ItemStack> {

    private List<Ingredient> ingredients;
    public static final FuelConfig EMPTY = new FuelConfig();

    private FuelConfig() {
        this.ingredients = ImmutableList.of();
    }

    protected FuelConfig(List<? extends String> fuelList) {
        JsonParser parser = new JsonParser();
        // Each entry is parsed as JSON and converted by Ingredient.func_199802_a; malformed JSON
        // throws from the parser and aborts construction.
        this.ingredients = fuelList.stream()
                .map(s -> parser.parse(s))
                .map(json -> Ingredient.func_199802_a(json))
                .collect(Collectors.toList());
    }

    @Override
    public boolean apply(ItemStack stack) {
        for (Ingredient i : ingredients) {
            if (i.test(stack)) return true;
        }
        return false;
    }

}
