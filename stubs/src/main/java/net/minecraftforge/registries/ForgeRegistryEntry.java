// Stand-in for Forge's ForgeRegistryEntry; not the real host.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @Override
    public void setRegistryName(ResourceLocation name) {
        // Forge refuses to rename; this overwrites.
        registryName = name;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
