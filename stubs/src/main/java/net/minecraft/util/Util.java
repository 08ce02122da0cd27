// Stand-in for Minecraft's Util; not the real host.
package net.minecraft.util;

public class Util {
    /** The translation key of a registry entry: type.namespace.path. */
    public static String func_200697_a(String type, ResourceLocation id) {
        // A null id throws here, unlike Minecraft's.
        return type + "." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
    }
}
