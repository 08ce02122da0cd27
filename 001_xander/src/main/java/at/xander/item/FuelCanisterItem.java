/*
 * Implements a canister item that keeps a count of fuel units in the stack's NBT and serves as
 * furnace fuel. Using it draws configured fuels from the player's inventory until it is full, and
 * each burn removes FuelUsedPerBurn units through getContainerItem, which hands back the canister
 * with fewer units. Durability is a view of that count, with getDamage and setDamage converting at
 * FuelUsedPerBurn units per point. Capacity and the fuel list are read from the mod's current
 * configuration on every call.
 */
package at.xander.item;

import at.xander.FuelCanisterMod;
import at.xander.config.FuelConfig;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class FuelCanisterItem extends Item {

    /**
     * Fuel holds the unit count; Full marks a creative canister that reads as maximum fuel until a
     * Fuel value is written.
     */
    private static final String NBT_Fuel = "Fuel", NBT_CreativeFull = "Full";

    /**
     * For example, a burn time of 1600 gives 1600 / 50 = 32 units.
     */
    protected static final int FuelEqualsBurnTime = 50; // how much burnTime is equal to one fuel unit
    /**
     * getBurnTime returns 200 only while at least this many units remain, and one damage point
     * stands for this many units.
     */
    protected static final int FuelUsedPerBurn = 4;

    private final ResourceLocation emptyName;
    @Nullable
    private transient String emptyTranslationKey;

    public FuelCanisterItem(Item.Properties properties, ResourceLocation emptyName) {
        super(properties.func_200917_a(1));
        this.emptyName = emptyName;
    }

    // Handle Crafting Items

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack itemStack) {
        int fuelRemaining = getFuelRemaining(itemStack);
        ItemStack newStack = itemStack.func_77946_l();
        // Floored at zero, so a canister holding 2 units comes back with 0 rather than -2.
        setFuelRemaining(newStack, Math.max(fuelRemaining - FuelUsedPerBurn, 0));
        return newStack;
    }

    // Handle Fuel Mechanics

    @Override
    public int getBurnTime(ItemStack itemStack) {
        if(getFuelRemaining(itemStack) >= FuelUsedPerBurn) //minimum needed for this to function as fuel.
            return 200; //normal heat based fuel requirement, before applied multipliers.
        else
            return 0;
    }

    // Handle Vanilla Stuff (name, tooltip, durability, NBT, ...)

    @Override
    public int getMaxDamage(ItemStack stack) {
        return FuelCanisterMod.instance().getConfig().capacity;
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        // Adds two variants: one with Fuel set to 0, and one carrying only the Full flag, which
        // getFuelRemaining reports as getMaxFuel.
        if (this.func_194125_a(group)) {
            ItemStack emptyCan = new ItemStack(this);
            emptyCan.func_196082_o().func_74768_a(NBT_Fuel, 0);
            ItemStack fullCan = new ItemStack(this);
            fullCan.func_196082_o().func_74757_a(NBT_CreativeFull, true);
            items.add(emptyCan);
            items.add(fullCan);
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        int fuelContained = getFuelRemaining(stack);
        // Units still missing: with capacity 10 the maximum is 40, so a canister holding 12 needs
        // 28.
        int fuelToFill = getMaxFuel(stack)-fuelContained;
        if(fuelToFill <= 0) {
            return ActionResult.func_226250_c_(stack); //was already full
        }
        FuelConfig cfg = FuelCanisterMod.instance().getConfig().fuels;
        int invSize = playerIn.field_71071_by.func_70302_i_();
        for(int i = 0; i < invSize; i++) {
            // Every slot is scanned and the remaining need is carried forward; items are removed
            // only when worldIn.field_72995_K is false, but the fill amount is computed either
            // way.
            fuelToFill = consumeFuel(fuelToFill,cfg,playerIn.field_71071_by,i,!worldIn.field_72995_K);
        }
        ItemStack newStack = stack.func_77946_l();
        setFuelRemaining(newStack,getMaxFuel(stack)-fuelToFill);
        playerIn.func_184611_a(handIn,newStack);
        return ActionResult.func_226248_a_(newStack);
    }

    protected int consumeFuel(int fuelToFill, FuelConfig cfg, IInventory playerIv, int i, boolean reallyRemoveItems) {
        ItemStack possFuel = playerIv.func_70301_a(i);
        int newFuelToFill = fuelToFill;
        int burnTime = ForgeHooks.getBurnTime(possFuel);
        if(burnTime != 0 && cfg.apply(possFuel)) {
            // Integer division: burn time 1600 gives 32 units per item, while burn time 40 gives 0
            // and the slot is skipped.
            int fuelEqu = burnTime/FuelEqualsBurnTime;
            if(fuelEqu == 0)
                return fuelToFill; //burn time too small to yield a single fuel unit
            // Only whole items are taken, so the canister never overfills; with 28 units needed
            // and 32 per item, nothing is taken.
            if(fuelToFill >= fuelEqu) {
                // Whole items that fit, capped by the stack count: a need of 100 at 32 per item
                // takes 3 items and leaves 4 units needed.
                int consumedItems = fuelToFill/fuelEqu;
                consumedItems = Math.min(consumedItems,possFuel.func_190916_E());
                if(reallyRemoveItems) {
                    int newCount = possFuel.func_190916_E()-consumedItems;
                    if(newCount == 0) {
                        playerIv.func_70304_b(i);
                        playerIv.func_70299_a(i,possFuel.getContainerItem());
                    } else {
                        ItemStack newStack = possFuel.func_77946_l();
                        newStack.func_190920_e(newCount);
                        playerIv.func_70299_a(i,newStack);
                    }
                }
                newFuelToFill = fuelToFill - consumedItems * fuelEqu;
            }
        }
        return newFuelToFill;
    }

    protected int getMaxFuel(ItemStack stack) {
        // Depends only on the configured capacity, not on the stack: capacity 10 gives 40 units,
        // and the seeded capacity of 0 gives 0.
        return FuelCanisterMod.instance().getConfig().capacity * FuelUsedPerBurn;
    }

    protected void setUpTags(ItemStack stack) {
        if(stack.func_77942_o() && stack.func_77978_p().func_74767_n(NBT_CreativeFull)) {
            stack.func_77978_p().func_74768_a(NBT_Fuel,stack.func_77958_k());
        }
    }

    protected int getFuelRemaining(ItemStack stack) {
        // No tag means empty; a tag without Fuel counts as full only when Full is set; a stored
        // Fuel value takes precedence over Full.
        if(!stack.func_77942_o()) {
            return 0;
        }
        CompoundNBT nbt = stack.func_77978_p();
        if(!nbt.func_74764_b(NBT_Fuel)) {
            return nbt.func_74767_n(NBT_CreativeFull) ? getMaxFuel(stack) : 0;
        }
        return nbt.func_74762_e(NBT_Fuel);
    }

    protected void setFuelRemaining(ItemStack stack, int fuel) {
        stack.func_196082_o().func_74768_a(NBT_Fuel,fuel);
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Inverse of getDamage: damage d stores max − 4d units, so capacity 10 and damage 3 store
        // 28.
        setFuelRemaining(stack,getMaxFuel(stack)-damage*FuelUsedPerBurn);
    }

    @Override
    public int getDamage(ItemStack stack) {
        // Whole burns left are subtracted from func_77958_k; the division truncates, so 27 units
        // count as 6 burns.
        return stack.func_77958_k()-getFuelRemaining(stack)/FuelUsedPerBurn;
    }

    // Text rendering code

    protected String getEmptyTranslationKey() {
        if (this.emptyTranslationKey == null) {
            this.emptyTranslationKey = Util.func_200697_a("item", this.emptyName);
        }

        return this.emptyTranslationKey;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // A canister with no units uses the key built from emptyName, so it is named differently
        // from a filled one.
        if(getFuelRemaining(stack) > 0)
            return this.func_195935_o();
        else
            return this.getEmptyTranslationKey();
    }

}
