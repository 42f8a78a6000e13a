// Stands in for Minecraft.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here; Minecraft's class is abstract.
 */
public class EntityLivingBase extends Entity {
    public EntityLivingBase(World world, String name, double x, double z, float yaw) {
        super(world, name, x, z, yaw);
    }
}
