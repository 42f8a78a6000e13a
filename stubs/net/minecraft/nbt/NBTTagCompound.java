// Stands in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public class NBTTagCompound {
    public final HashMap<String, Object> values = new HashMap<String, Object>();

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    private Number number(String key) {
        // A non-number throws here; Minecraft gives 0 for a missing or mistyped key.
        return (Number) values.getOrDefault(key, 0);
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    public boolean func_82582_d() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
