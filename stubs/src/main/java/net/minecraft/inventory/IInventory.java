// Stand-in for Minecraft's IInventory; not the real host.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int slot);

    void func_70299_a(int slot, ItemStack stack);

    /** Removes and returns the slot's stack. */
    ItemStack func_70304_b(int slot);

    /** Takes up to count items from the slot and returns them. */
    ItemStack func_70298_a(int slot, int count);
}
