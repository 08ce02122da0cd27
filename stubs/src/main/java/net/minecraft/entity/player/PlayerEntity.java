// Stand-in for Minecraft's PlayerEntity; not the real host.
package net.minecraft.entity.player;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class PlayerEntity {
    /** 36 slots, slot 0 in the main hand, then the off-hand slot. */
    public final Inventory field_71071_by = new Inventory(37);

    private int slot(Hand hand) {
        // The main hand is always slot 0 here, unlike Minecraft's selected hotbar slot.
        return hand == Hand.MAIN_HAND ? 0 : 36;
    }

    public ItemStack func_184586_b(Hand hand) {
        return field_71071_by.func_70301_a(slot(hand));
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        field_71071_by.func_70299_a(slot(hand), stack);
    }
}
