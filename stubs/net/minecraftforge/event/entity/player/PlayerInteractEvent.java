// Stands in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class PlayerInteractEvent {
    /**
     * Not a subclass of the outer event, unlike Forge.
     */
    public static class RightClickBlock {
        private final EntityPlayer player;
        private final BlockPos pos;

        public RightClickBlock(EntityPlayer player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public EntityPlayer getEntityPlayer() {
            return player;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
