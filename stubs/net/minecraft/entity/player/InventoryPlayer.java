// Stands in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack cursor = new ItemStack(null);

    public ItemStack func_70445_o() {
        return cursor;
    }
}
