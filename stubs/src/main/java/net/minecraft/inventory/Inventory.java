// Stand-in for Minecraft's Inventory, a plain row of slots; not the real host.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> slots;

    public Inventory(int size) {
        slots = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return slots.size();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slots.get(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        slots.set(slot, stack);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return slots.set(slot, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = slots.get(slot);
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(count, stack.func_190916_E()));
        // Minecraft shrinks the stored stack itself; this stub stores a shrunk copy, so held
        // references keep the old count.
        ItemStack left = stack.func_77946_l();
        left.func_190920_e(stack.func_190916_E() - taken.func_190916_E());
        slots.set(slot, left.func_190926_b() ? ItemStack.field_190927_a : left);
        return taken;
    }
}
