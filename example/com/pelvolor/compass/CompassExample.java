/*
 * Runs CompassMod through a scripted session, printing one numbered line per step. Arguments give
 * x, z, yaw, a name and a tick count, with defaults 0, 0, 90, Home and 30. With eight or more
 * arguments, entries six to eight are a block the player right-clicks. The compass is renamed
 * through anvil, its angle reading is printed each tick, then it is read in a south-facing frame,
 * and finally it is renamed back.
 */
package com.pelvolor.compass;

import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

// Plays the game's part for CompassMod, step by step.
public class CompassExample {
    public static void main(String[] args) {
        String[] given = {"0", "0", "90", "Home", "30"};
        // Only the first five arguments replace the defaults, so a shorter list keeps the rest;
        // block coordinates are read from args itself.
        System.arraycopy(args, 0, given, 0, Math.min(args.length, 5));
        double x = Double.parseDouble(given[0]);
        double z = Double.parseDouble(given[1]);

        CompassMod mod = new CompassMod();
        mod.preInit(new FMLPreInitializationEvent());
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent(Side.CLIENT));
        System.out.println("1. loaded");

        World world = new World(true);
        EntityPlayer player = new EntityPlayer(world, "Steve", x, z, Float.parseFloat(given[2]));
        if (args.length > 7) {
            BlockPos block = new BlockPos(Integer.parseInt(args[5]), Integer.parseInt(args[6]), Integer.parseInt(args[7]));
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, block));
        }
        System.out.println("2. Steve right-clicks " + (args.length > 7 ? "a block" : "nothing"));

        ItemStack stack = new ItemStack(Items.field_151111_aL);
        System.out.println("3. renamed " + given[3] + ": " + anvil(player, stack, given[3], 1));

        // Looked up after loading, so this is the getter last put under angle.
        IItemPropertyGetter angle = Items.field_151111_aL.func_185045_a(new ResourceLocation("angle"));
        // The getter reads world.time; with the defaults, ticks run from 1 to 30.
        for (world.time = 1; world.time <= Integer.parseInt(given[4]); world.time++) {
            System.out.println("4. tick " + world.time + ", needle " + angle.func_185085_a(stack, world, player));
        }
        stack.frame = new EntityItemFrame(world, x, z, EnumFacing.SOUTH);
        // World and entity are null, so only the frame on the stack supplies a world and position.
        System.out.println("5. in a frame facing south, needle " + angle.func_185085_a(stack, null, null));

        System.out.println("6. renamed back: " + anvil(player, stack, "Compass", 3));
    }

    // As the anvil does: the name and repair cost go into the tag, and the event hands on the output.
    public static NBTTagCompound anvil(EntityPlayer player, ItemStack stack, String name, int repairCost) {
        // Existing keys, such as a stored target, are kept; a new tag is made only when the stack
        // has none.
        NBTTagCompound tag = stack.func_77978_p() == null ? new NBTTagCompound() : stack.func_77978_p();
        NBTTagCompound display = new NBTTagCompound();
        display.values.put("Name", name);
        tag.values.put("display", display);
        tag.values.put("RepairCost", repairCost);
        stack.func_77982_d(tag);
        MinecraftForge.EVENT_BUS.post(new AnvilRepairEvent(player, stack));
        // Read again after the event, since a handler may replace or drop the tag.
        return stack.func_77978_p();
    }
}
