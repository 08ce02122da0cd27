// Stand-in for Minecraft's Item, with Forge's per-stack methods; not the real host.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Util;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final ItemGroup group;
    private String translationKey;

    public Item(Item.Properties properties) {
        this.group = properties.group;
    }

    public ItemGroup func_77640_w() {
        return group;
    }

    /**
     * Minecraft also matches the search tab; this stub matches only the item's own group.
     */
    public boolean func_194125_a(ItemGroup group) {
        return this.group != null && this.group == group;
    }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (func_194125_a(group)) {
            items.add(new ItemStack(this));
        }
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    public String func_195935_o() {
        if (translationKey == null) {
            translationKey = Util.func_200697_a("item", getRegistryName());
        }
        return translationKey;
    }

    public String func_77658_a() {
        return func_195935_o();
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public boolean func_77645_m() {
        return false;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return false;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return ItemStack.field_190927_a;
    }

    /** -1 lets the furnace decide. */
    public int getBurnTime(ItemStack stack) {
        return -1;
    }

    public int getMaxDamage(ItemStack stack) {
        return 0;
    }

    public int getDamage(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Damage") : 0;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.func_196082_o().func_74768_a("Damage", damage);
    }

    public static class Properties {
        private ItemGroup group;

        /**
         * The size is ignored here; Minecraft keeps it as the item's stack limit.
         */
        public Properties func_200917_a(int maxStackSize) {
            return this;
        }

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }
}
