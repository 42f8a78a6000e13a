// Stands in for Minecraft.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_188207_b(float a, float b) {
        return (a % b + b) % b;
    }

    public static int func_188209_b(int degrees) {
        return ((degrees % 360) + 540) % 360 - 180;
    }

    /**
     * If min exceeds max, this always returns min, unlike Minecraft.
     */
    public static double func_151237_a(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
