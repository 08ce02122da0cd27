// Stand-in for Forge's ForgeHooks; not the real host.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ForgeHooks {
    /** The furnace's own burn times, in ticks, of the fuels the stand-in's registry holds. */
    private static final Map<String, Integer> FURNACE_FUELS = new HashMap<>();

    static {
        FURNACE_FUELS.put("minecraft:coal", 1600);
        FURNACE_FUELS.put("minecraft:charcoal", 1600);
        FURNACE_FUELS.put("minecraft:stick", 100);
        FURNACE_FUELS.put("minecraft:oak_planks", 300);
        FURNACE_FUELS.put("minecraft:coal_block", 16000);
    }

    public static int getBurnTime(ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        int own = stack.func_77973_b().getBurnTime(stack);
        if (own != -1) {
            return own;
        }
        // No burn-time event fires here, unlike Forge's.
        return FURNACE_FUELS.getOrDefault(String.valueOf(stack.func_77973_b().getRegistryName()), 0);
    }
}
