// Stands in for Minecraft.
package net.minecraft.world;

public class WorldProvider {
    private final boolean surface;

    /**
     * Given here, not per dimension.
     */
    public WorldProvider(boolean surface) {
        this.surface = surface;
    }

    public boolean func_76569_d() {
        return surface;
    }
}
