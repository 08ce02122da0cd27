// Stand-in for Minecraft's CraftingInventory; not the real host.
package net.minecraft.inventory;

/** A width by height crafting grid, its slots row by row. */
public class CraftingInventory extends Inventory {
    public CraftingInventory(int width, int height) {
        // Width and height are not kept, unlike Minecraft's.
        super(width * height);
    }
}
