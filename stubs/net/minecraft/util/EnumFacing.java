// Stands in for Minecraft.
package net.minecraft.util;

// In the order of their horizontal index.
public enum EnumFacing {
    SOUTH, WEST, NORTH, EAST;

    public int func_176736_b() {
        return ordinal();
    }
}
