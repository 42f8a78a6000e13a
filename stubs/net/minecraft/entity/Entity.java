// Stands in for Minecraft.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

// Only x and z are kept.
public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70161_v;
    public float field_70177_z;
    private final String name;

    public Entity(World world, String name, double x, double z, float yaw) {
        field_70170_p = world;
        this.name = name;
        field_70165_t = x;
        field_70161_v = z;
        field_70177_z = yaw;
    }

    public String func_70005_c_() {
        return name;
    }

    /**
     * Both positions here have y 0; Minecraft's use the entity's own y.
     */
    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), 0, (int) Math.floor(field_70161_v));
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, 0, field_70161_v);
    }
}
