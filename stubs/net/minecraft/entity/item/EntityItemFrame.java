// Stands in for Minecraft.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
    public final EnumFacing field_174860_b;

    /**
     * Minecraft's constructor takes a block position instead.
     */
    public EntityItemFrame(World world, double x, double z, EnumFacing facing) {
        super(world, "Item Frame", x, z, 0);
        field_174860_b = facing;
    }
}
