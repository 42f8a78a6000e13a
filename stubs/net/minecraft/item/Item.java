// Stands in for Minecraft.
package net.minecraft.item;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;

public class Item {
    /**
     * Serves as the plain stack name; Minecraft translates a key.
     */
    public final String name;
    private final HashMap<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();

    public Item(String name) {
        this.name = name;
    }

    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    public IItemPropertyGetter func_185045_a(ResourceLocation key) {
        return properties.get(key);
    }
}
