/*
 * JUnit checks of CompassMod's anvil and needle behaviour, run through the shared static event bus
 * and compass item. load() runs once and puts a getter answering -1 under angle before the mod's
 * init and postInit, so a -1 reading marks that earlier getter. Helpers make a player who has
 * right-clicked a block, a fresh compass, the stored target as text, and the current angle
 * reading.
 */
package com.pelvolor.compass;

import static com.pelvolor.compass.CompassExample.anvil;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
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
import net.minecraftforge.fml.relauncher.Side;

public class CompassModTest {
    /**
     * Keys compare by name, so this matches angle keys made elsewhere.
     */
    static final ResourceLocation ANGLE = new ResourceLocation("angle");

    @BeforeClass
    public static void load() {
        // the game's own getter, told apart by its answer
        Items.field_151111_aL.func_185043_a(ANGLE, (stack, world, entity) -> -1.0F);
        // Created after the -1 getter is put, so that getter is in place when init and postInit
        // run.
        CompassMod mod = new CompassMod();
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent(Side.CLIENT));
    }

    // A player at 0.5, -0.5 facing +x, who right-clicked the block at x, 64, z.
    static EntityPlayer player(int x, int z) {
        EntityPlayer player = new EntityPlayer(new World(true), "Steve", 0.5, -0.5, 90);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, new BlockPos(x, 64, z)));
        return player;
    }

    static ItemStack compass() {
        return new ItemStack(Items.field_151111_aL);
    }

    static String target(NBTTagCompound tag) {
        // Missing keys print as null, as the other-world test expects.
        return tag.values.get("giacomosbussolaX") + " " + tag.values.get("giacomosbussolaZ");
    }

    static float needle(ItemStack stack, World world, EntityPlayer player) {
        return Items.field_151111_aL.func_185045_a(ANGLE).func_185085_a(stack, world, player);
    }

    @Test
    public void loadedModAnswersForItsCompassesAndTheGameForOthers() {
        EntityPlayer player = player(0, 0);
        ItemStack stack = compass();
        // An unnamed compass still reads the -1 from load().
        assertEquals(-1.0F, needle(stack, null, player), 0);
        anvil(player, stack, "Home", 1);
        assertNotEquals(-1.0F, needle(stack, null, player), 0);
    }

    @Test
    public void renameStoresTheClickedBlocksCentreElseThePlayersSpot() {
        // Block 10, -4 has centre 10.5, -3.5, each coordinate plus 0.5.
        NBTTagCompound tag = anvil(player(10, -4), compass(), "Home", 1);
        assertTrue(tag.func_74764_b("giacomosbussolaID"));
        assertEquals("10.5 -3.5", target(tag));
        // A player who clicked nothing gives his exact spot, 3.25 7.75.
        assertEquals("3.25 7.75", target(anvil(new EntityPlayer(new World(true), "Walker", 3.25, 7.75, 0), compass(), "Here", 1)));
    }

    @Test
    public void defaultNameRemovesTargetAndKeepsOnlyARepairCost() {
        EntityPlayer player = player(1, 1);
        ItemStack stack = compass();
        anvil(player, stack, "Home", 0);
        // With repair cost 0, the default name leaves no tag at all.
        assertNull(anvil(player, stack, "Compass", 0));
        anvil(player, stack, "Home", 1);
        // With cost 3, only the cost and the display name remain.
        assertEquals("{RepairCost=3, display={Name=Compass}}", anvil(player, stack, "Compass", 3).toString());
    }

    @Test
    public void needleMovesOnceATickToTheBearingAndAFrameShowsItAtOnce() {
        EntityPlayer player = player(9, -1);
        World world = player.field_70170_p;
        ItemStack stack = compass();
        anvil(player, stack, "Home", 1);
        world.time = 1;
        // Block 9, -1 has centre 9.5, -0.5, nine blocks due +x of the player; the first tick moves
        // the needle only about 0.0127.
        assertEquals(0.0127F, needle(stack, world, player), 0.0001F);
        for (; world.time < 100; world.time++) {
            // Two reads in one tick must agree, so reading alone does not step the needle.
            assertEquals(needle(stack, world, player), needle(stack, world, player), 0);
        }
        // yaw 90 faces the block: half a turn
        assertEquals(0.5F, needle(stack, world, player), 0.01F);
        stack.frame = new EntityItemFrame(world, 0.5, -0.5, EnumFacing.SOUTH);
        // In a frame the reading is 0.25 at once, with no per-tick easing.
        assertEquals(0.25F, needle(stack, null, null), 0.0001F);
        // outside a surface world it spins
        stack.frame = new EntityItemFrame(new World(false), 0.5, -0.5, EnumFacing.SOUTH);
        assertNotEquals(needle(stack, null, null), needle(stack, null, null), 0);
    }

    @Test
    public void retargetKeepsTheIdAndOtherWorldsDropTheTarget() {
        EntityPlayer player = player(20, 20);
        ItemStack stack = compass();
        stack.func_77982_d(new NBTTagCompound());
        // An ID already on the stack, stored as a Long.
        stack.func_77978_p().values.put("giacomosbussolaID", 42L);
        assertEquals("20.5 20.5", target(anvil(player, stack, "Mine", 1)));
        player.field_70170_p = new World(false);
        NBTTagCompound tag = anvil(player, stack, "Nether", 3);
        // Renamed in a non-surface world: ID 42 stays and both target keys are removed.
        assertEquals("42 null null", tag.func_74763_f("giacomosbussolaID") + " " + target(tag));
    }

    @Test
    public void stacksWithoutTagAndOtherItemsAreLeftAlone() {
        EntityPlayer player = player(0, 0);
        ItemStack plain = compass();
        MinecraftForge.EVENT_BUS.post(new AnvilRepairEvent(player, plain));
        // The event alone leaves a tagless compass without a tag.
        assertNull(plain.func_77978_p());
        // A clock's tag holds only display and RepairCost, so no mod keys were added.
        assertEquals(2, anvil(player, new ItemStack(new Item("Clock")), "Home", 1).values.size());
    }
}
