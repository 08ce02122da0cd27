// Stand-in for Forge's RegistryObject; not the real host.
package net.minecraftforge.fml;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

/** Names an entry of a DeferredRegister; get() answers once the entry is registered. */
public class RegistryObject<T> {
    private final ResourceLocation id;
    public T value;

    public RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
