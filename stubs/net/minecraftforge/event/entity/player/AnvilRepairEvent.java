// Stands in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class AnvilRepairEvent {
    private final EntityPlayer player;
    private final ItemStack output;

    /**
     * Lacks the two inputs and break chance of Forge's event.
     */
    public AnvilRepairEvent(EntityPlayer player, ItemStack output) {
        this.player = player;
        this.output = output;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public ItemStack getItemResult() {
        return output;
    }
}
