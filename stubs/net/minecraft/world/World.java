// Stands in for Minecraft.
package net.minecraft.world;

public class World {
    public final WorldProvider field_73011_w;
    /**
     * Only advanced by hand here.
     */
    public long time;

    public World(boolean surface) {
        field_73011_w = new WorldProvider(surface);
    }

    public long func_82737_E() {
        return time;
    }
}
