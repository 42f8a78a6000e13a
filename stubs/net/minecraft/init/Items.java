// Stands in for Minecraft.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_151111_aL = new Item("Compass");

    static {
        // the game's own needle
        field_151111_aL.func_185043_a(new ResourceLocation("angle"), (stack, world, entity) -> 0.0F);
    }
}
