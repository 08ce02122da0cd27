// Stand-in for Forge's IForgeRegistryEntry; not the real host.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    void setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
