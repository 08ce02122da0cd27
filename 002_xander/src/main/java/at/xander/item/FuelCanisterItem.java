/*
 * Defines a refillable fuel item whose fuel is kept in the stack's NBT as a count of units, each
 * worth 50 burn ticks. Using it pulls allowed fuel items from the player's inventory until the
 * canister is full. As furnace fuel it gives 200 burn ticks per burn and leaves behind a canister
 * with 4 units less. Damage maps onto fuel so that damage counts burns used. The configured
 * capacity sets both the max damage and, times four, the maximum fuel. A stack with no fuel key
 * but with the creative flag reads as full.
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
	 * Once written, this key takes precedence over the creative-full flag.
	 */
	private static final String NBT_Fuel = "Fuel";
	private static final String NBT_CreativeFull = "Full";
	
	// Burn time that equals one unit of fuel
	protected static final int FuelEqualsBurnTime = 50;
	/**
	 * One burn gives 50 × 4 = 200 burn time and costs 4 units; one point of damage also stands for
	 * 4 units.
	 */
	protected static final int FuelUsedPerBurn = 4;
	
	/**
	 * The translation key for this id is shown on stacks holding no fuel; it is built lazily and
	 * cached in the transient field below.
	 */
	private final ResourceLocation emptyName;
	@Nullable
	private transient String emptyTranslationKey;
	
	public FuelCanisterItem(Item.Properties properties, ResourceLocation emptyName) {
		super(properties.func_200917_a(1));
		this.emptyName = emptyName;
	}
	
	@Override
	public boolean hasContainerItem(ItemStack stack) {
		return true;
	}
	
	@Override
	public ItemStack getContainerItem(ItemStack itemStack) {
		// The canister left in the furnace has one burn's worth removed, floored at 0 so the fuel
		// never goes negative.
		int fuelRemaining = getFuelRemaining(itemStack);
		ItemStack newStack = itemStack.func_77946_l();
		setFuelRemaining(newStack, Math.max(fuelRemaining - FuelUsedPerBurn, 0));
		return newStack;
	}
	
	@Override
	public int getBurnTime(ItemStack itemStack) {
		// Only burns while at least one burn's worth of fuel is left
		if (this.getFuelRemaining(itemStack) >= FuelUsedPerBurn) {
			// One burn consumes FuelUsedPerBurn fuel units
			return FuelEqualsBurnTime * FuelUsedPerBurn;
		}
		return 0;
	}
	
	@Override
	public int getMaxDamage(ItemStack stack) {
		// Max damage is the capacity counted in burns, not in fuel units.
		return FuelCanisterMod.instance().getConfig().capacity;
	}
	
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		// Offers two variants: one with an explicit fuel of 0, and one carrying only the creative
		// flag, which getFuelRemaining reads as max fuel.
		if (this.func_77640_w().equals(group)) {
			ItemStack emptyCan = new ItemStack(this);
			emptyCan.func_196082_o().func_74768_a(NBT_Fuel, 0);
			
			ItemStack fullCan = new ItemStack(this);
			fullCan.func_77978_p().func_74757_a(NBT_CreativeFull, true);
			// The fuel key is removed because a present key would override the creative flag.
			fullCan.func_77978_p().func_82580_o(NBT_Fuel);
			
			items.add(emptyCan);
			items.add(fullCan);
		}
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		
		int fuelContained = this.getFuelRemaining(stack);
		// This is the space left in units; at 0 or below the canister is full and the stack is
		// returned unchanged.
		int fuelToFill = this.getMaxFuel(stack) - fuelContained;
		if (fuelToFill <= 0) {
			return ActionResult.func_226250_c_(stack);
		}

		FuelConfig cfg = FuelCanisterMod.instance().getConfig().fuels;
		
		final int invSize = player.field_71071_by.func_70302_i_();
		for (int i = 0; i < invSize; ++i) {
			// Each slot lowers the remaining space in turn, so earlier slots are drained first.
			// Items are really removed only when world.field_72995_K is false; otherwise only the
			// amount is computed.
			fuelToFill = consumeFuel(fuelToFill, cfg, player.field_71071_by, i, !world.field_72995_K);
		}
		
		ItemStack newStack = stack.func_77946_l();
		// The stored fuel is the max minus the space no slot could fill. For example, max 400 with
		// 96 of 100 needed units found stores 396.
		this.setFuelRemaining(newStack, getMaxFuel(stack) - fuelToFill);
		
		player.func_184611_a(hand, newStack);
		
		return ActionResult.func_226248_a_(newStack);
	}
	
	/**
	 * Takes as many whole items from slot i as fit in fuelToFill and returns the space still
	 * unfilled. A partial item is never taken, so the canister cannot overfill.
	 */
	protected int consumeFuel(int fuelToFill, FuelConfig cfg, IInventory inventory, int i, boolean reallyRemoveItems) {
		ItemStack possFuel = inventory.func_70301_a(i);
		int newFuelToFill = fuelToFill;
		int burnTime = ForgeHooks.getBurnTime(possFuel);
		// if burnTime is not set, it might be totally not a fuel item..
		// also, if the fuel is not allowed by the config, we skip that too
		if (burnTime == 0 || !cfg.apply(possFuel)) { return fuelToFill; }

		// determine the value of each item
		int fuelEqu = burnTime / FuelEqualsBurnTime;
		// should not be 0
		if (fuelEqu == 0) { return fuelToFill; }

		if (fuelToFill >= fuelEqu) {
			// For example, needing 100 units at 32 per item gives 3 items (96 units), before the
			// cap by the slot's count.
			int consumedItems = fuelToFill / fuelEqu;

			// Don't insert too many items
			consumedItems = Math.min(consumedItems, possFuel.func_190916_E());

			// remove the consumed stuff
			if (reallyRemoveItems) {
				// The container is read before the removal and is put in only if the slot ends up
				// empty, so a partly used slot keeps its remaining items.
				ItemStack container = possFuel.getContainerItem();
				inventory.func_70298_a(i, consumedItems);
				if (inventory.func_70301_a(i).func_190926_b()) inventory.func_70299_a(i, container);
			}
			newFuelToFill = fuelToFill - (consumedItems * fuelEqu);
		}
		return newFuelToFill;
	}
	
	protected int getMaxFuel(ItemStack stack) {
		// For example, a capacity of 100 gives 400 units.
		return FuelCanisterMod.instance().getConfig().capacity * FuelUsedPerBurn;
	}
	
	protected int getFuelRemaining(ItemStack stack) {
		if (!stack.func_77942_o()) {
			return 0;
		}
		
		CompoundNBT nbt = stack.func_77978_p();
		// With no fuel key, the creative flag means full at the current capacity, so such a stack
		// follows config changes until fuel is first written.
		if (!nbt.func_74764_b(NBT_Fuel)) {
			
			if (nbt.func_74767_n(NBT_CreativeFull)) {
				System.out.println("Found FuelCanister without Fuel Tag, but has CreativeFull Tag, current max Fuel is " + this.getMaxFuel(stack));
			}
			
			return nbt.func_74767_n(NBT_CreativeFull) ? this.getMaxFuel(stack) : 0;
		} else {
			return nbt.func_74762_e(NBT_Fuel);
		}
	}
	
	protected void setFuelRemaining(ItemStack stack, int fuel) {
		stack.func_196082_o().func_74768_a(NBT_Fuel, fuel);
	}
	
	@Override
	public void setDamage(ItemStack stack, int damage) {
		// This inverts getDamage: damage d leaves max − 4d units, so capacity 100 with damage 10
		// gives 360.
		this.setFuelRemaining(stack, this.getMaxFuel(stack) - damage * FuelUsedPerBurn);
	}
	
	@Override
	public int getDamage(ItemStack stack) {
		// Fuel 360 subtracts 360 / 4 = 90; integer division drops a remainder of up to 3 units.
		return stack.func_77958_k() - this.getFuelRemaining(stack) / FuelUsedPerBurn;
	}
	
	@Override
	public boolean func_77645_m() {
		return true;
	}
	
	protected String getEmptyTranslationKey() {
		if (this.emptyTranslationKey == null) {
			this.emptyTranslationKey = Util.func_200697_a("item", this.emptyName);
		}
		
		return this.emptyTranslationKey;
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
		// Any fuel above 0 keeps the normal key; an empty canister switches to the empty key.
		if (this.getFuelRemaining(stack) > 0) {
			return this.func_77658_a();
		}
		
		return getEmptyTranslationKey();
	}
	
}
