// Stands in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Concrete here; Minecraft's class is abstract.
 */
public class EntityPlayer extends EntityLivingBase {
    public EntityPlayer(World world, String name, double x, double z, float yaw) {
        super(world, name, x, z, yaw);
    }
}
