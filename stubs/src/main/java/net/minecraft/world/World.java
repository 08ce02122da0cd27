// Stand-in for Minecraft's World; not the real host.
package net.minecraft.world;

public class World {
    /** True on the client side. */
    public boolean field_72995_K;
}
