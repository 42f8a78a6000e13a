// Stands in for Minecraft.
package net.minecraft.util;

public class ResourceLocation {
    private final String name;

    /**
     * No namespace or lowercasing, unlike Minecraft.
     */
    public ResourceLocation(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && name.equals(((ResourceLocation) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
