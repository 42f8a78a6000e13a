// Stands in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class AnvilRepairEvent {
    private final EntityPlayer player;

    public AnvilRepairEvent(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }
}
