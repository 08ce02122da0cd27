// Stand-in for Minecraft's ItemStack, with Forge's container-item methods; not the real host.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        if (item != null && item.func_77645_m()) {
            item.setDamage(this, item.getDamage(this));
        }
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_190926_b() {
        // Minecraft also treats an air stack as empty; this stub checks only for no item or a
        // count under one.
        return item == null || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public int func_77958_k() {
        return item.getMaxDamage(this);
    }

    public boolean hasContainerItem() {
        return !func_190926_b() && item.hasContainerItem(this);
    }

    public ItemStack getContainerItem() {
        return hasContainerItem() ? item.getContainerItem(this) : field_190927_a;
    }
}
