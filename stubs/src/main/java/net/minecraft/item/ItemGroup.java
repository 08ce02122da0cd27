// Stand-in for Minecraft's ItemGroup, a creative tab; not the real host.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup();
}
