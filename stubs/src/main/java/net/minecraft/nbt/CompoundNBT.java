// Stand-in for Minecraft's CompoundNBT; not the real host.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Number> values = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public int func_74762_e(String key) {
        Number value = values.get(key);
        return value == null ? 0 : value.intValue();
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        // Prints key=value; Minecraft's compound prints key:value with type suffixes, such as 1b.
        return values.toString();
    }
}
