/*
 * Replaces the compass's "angle" item property so that a compass renamed on an anvil points at the
 * block its user last right-clicked. Right-click events record each player's last clicked block in
 * posByPlayer. The anvil handler writes a target X/Z and an ID into the result's NBT, or strips
 * them when the name is set back to the plain one. On the client, the replacement getter reads
 * that NBT, computes the needle angle and smooths it with per-ID state kept in dataById. Stacks
 * without an ID fall back to the getter captured in postInit before it was replaced.
 */
package com.pelvolor.compass;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = CompassMod.MODID, version = CompassMod.VERSION, acceptedMinecraftVersions="[1.11.2]")
public class CompassMod {
    public static final String MODID = "giacomoscompass";
    public static final String VERSION = "1.0.4";
    
    /**
     * Wobble state per compass ID; two stacks given the same ID share one needle.
     */
    HashMap<Long, CompassData> dataById = new HashMap<Long, CompassData>();
    /**
     * Last right-clicked block per player string, overwritten on each click and read at anvil
     * time.
     */
    HashMap<String, BlockPos> posByPlayer = new HashMap<String, BlockPos>();
    /**
     * Needle angle in radians, angular speed, and the world tick of the last update, so state
     * advances at most once per tick.
     */
    class CompassData {
        double rotation;
        double speed;
        long lastUpdateTick;
    }

    /**
     * Previous "angle" getter, captured on the client only, used for compasses without an ID.
     */
    IItemPropertyGetter original;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // Registers rightclick and onAnvilRepair on the Forge event bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        if(event.getSide() == Side.CLIENT) {
            // Must run before the register call below, or the previous getter would be lost.
            original =  Items.field_151111_aL.func_185045_a(new ResourceLocation("angle"));   
        }
        Items.field_151111_aL.func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter() {
            @Override
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // With no holder, the branch below only runs if this check on the stack passes;
                // otherwise vanilla behaviour is used.
                if (entityIn == null && !stack.func_82839_y())
                {
                    return original.func_185085_a(stack,worldIn,entityIn);
                }
                else
                {
                    boolean hasEntity = entityIn != null;
                    // Without a holder, the stack's own entity is used, which the code below
                    // treats as an item frame.
                    final Entity entity = hasEntity ? entityIn : stack.func_82836_z();

                    if (worldIn == null)
                    {
                        worldIn = entity.field_70170_p;
                    }

                    CompassData data = null;
                    double rotation = 0;
                    
                    NBTTagCompound compound = stack.func_77978_p();
                    if(compound != null) {
                        if(compound.func_74764_b("giacomosbussolaID")) {
                            long id = compound.func_74763_f("giacomosbussolaID");                            
                            
                            // without a stored target the needle spins randomly
                            boolean fuzzy = !compound.func_74764_b("giacomosbussolaX");
                            
                            data = dataById.get(id);
                            if(data == null) {
                                data = new CompassData();
                                dataById.put(id, data);
                            }
                            
                            
                            // The needle aims only when the world provider's check passes and a
                            // target exists; otherwise it gets a fresh random angle on each call.
                            if (worldIn.field_73011_w.func_76569_d() && !fuzzy)
                            {
                                // Held compasses use the entity's yaw; framed ones use the frame's
                                // facing, both in degrees.
                                double entityRotation = hasEntity ? entity.field_70177_z : this.getFrameRotation((EntityItemFrame)entity);
                                entityRotation = entityRotation % 360.0D;
                                
                                float x = compound.func_74760_g("giacomosbussolaX");
                                float z = compound.func_74760_g("giacomosbussolaZ");
                                
                                double angleToTarget = Math.atan2(z - entity.field_70161_v, x - entity.field_70165_t);
                                // The yaw, offset by 90 degrees, is converted to radians and
                                // combined with the bearing to the target to give a needle angle
                                // relative to the view.
                                rotation = (Math.PI - ((entityRotation - 90.0D) * 0.01745329238474369D - angleToTarget));
                            }
                            else
                            {
                                rotation = Math.random() * (Math.PI * 2D);
                            }



                            if (hasEntity)
                            {
                                // Only held compasses are smoothed; framed ones snap straight to
                                // the computed angle.
                                rotation = this.wobble(worldIn, rotation, data);
                            }                            
                        }
                    }
                    
                    if(data != null) {
                        // Divides by a full turn of 2π, so the result is a fraction of a turn,
                        // e.g. π gives 0.5.
                        return MathHelper.func_188207_b((float)(rotation / (Math.PI * 2D)), 1.0F);
                    } else {
                        return original.func_185085_a(stack,worldIn,entityIn);
                    }
                }
            }

            @SideOnly(Side.CLIENT)
            private double getFrameRotation(EntityItemFrame frame)
            {
                // For example, a horizontal index of 1 gives 180 + 90 = 270 degrees before the
                // MathHelper call.
                return MathHelper.func_188209_b(180 + frame.field_174860_b.func_176736_b() * 90);
            }

            @SideOnly(Side.CLIENT)
            private double wobble(World world, double angle, CompassData data)
            {
                // Repeated calls in the same tick return the stored angle unchanged, so state
                // moves once per tick.
                if (world.func_82737_E() != data.lastUpdateTick)
                {
                    data.lastUpdateTick = world.func_82737_E();
                    double gap = angle - data.rotation;
                    // Wraps the gap into about (-π, π] so the needle turns the short way: a gap of
                    // 5 becomes 5 − 2π ≈ −1.28.
                    gap -= Math.ceil((gap - Math.PI) / (Math.PI * 2D)) * (Math.PI * 2D);
                    // Then it is clamped to ±1 (−1.28 becomes −1).
                    gap = MathHelper.func_151237_a(gap, -1.0D, 1.0D);
                    data.speed += gap * 0.1D;
                    data.speed *= 0.8D;
                    // Damped spring: starting from rotation 0 and speed 0, a gap of 0.5 adds 0.05
                    // to the speed, damping leaves 0.04, and rotation becomes 0.04.
                    data.rotation += data.speed;
                }   
                return data.rotation;
            }
        });
    }

    @SubscribeEvent
    public void rightclick(PlayerInteractEvent.RightClickBlock event) {
        // The stored block becomes the target of this player's next renamed compass.
        posByPlayer.put(event.getEntityPlayer().func_70005_c_(), event.getPos());
    }

    @SubscribeEvent
    public void onAnvilRepair(AnvilRepairEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player == null) {
            return;
        }

        ItemStack stack = event.getItemResult();

        // Only compass results with an existing tag compound are handled.
        if (stack.func_77973_b() != Items.field_151111_aL) {
            return;
        }

        NBTTagCompound compound = stack.func_77978_p();
        if(compound == null) {
            return;
        }

        BlockPos position = posByPlayer.get(player.func_70005_c_());
        
        float posX,posZ;

        // With no recorded click, the target is the player's own position.
        if (position == null) {
            position = player.func_180425_c();
            posX = (float) player.func_174791_d().field_72450_a;
            posZ = (float) player.func_174791_d().field_72449_c;
        } else {
            // Centres on the block, e.g. block x 10, z −3 gives 10.5, −2.5.
            posX = (float)(position.func_177958_n() + 0.5d);
            posZ = (float)(position.func_177952_p() + 0.5d);
        }

        ItemStack normal = new ItemStack(Items.field_151111_aL);
        // A name equal to a fresh compass's name means the custom name was removed, so all compass
        // data is stripped.
        if(stack.func_82833_r().equals(normal.func_82833_r())) {
            compound.func_82580_o("giacomosbussolaX");
            compound.func_82580_o("giacomosbussolaZ");
            compound.func_82580_o("giacomosbussolaID");
            
            int repairCost = compound.func_74762_e("RepairCost");
            // With no repair cost, the display and RepairCost entries are also dropped so the tag
            // matches an untouched compass.
            if(repairCost == 0) {
                // make sure it's really vanilla                
                compound.func_82580_o("display");
                compound.func_82580_o("RepairCost");
            }
            if(compound.func_82582_d()) {
                // If the compound check passes after stripping, the stack's tag is cleared.
                stack.func_77982_d(null); 
            }
        } else {
            if(!compound.func_74764_b("giacomosbussolaID")) {
                // The ID is assigned only once, so renaming again keeps the same wobble state.
                compound.func_74772_a("giacomosbussolaID", System.currentTimeMillis());
            }
            
            // In worlds failing the provider check, the target is removed, which leaves the
            // compass fuzzy.
            if(player.field_70170_p.field_73011_w.func_76569_d()) {
                compound.func_74776_a("giacomosbussolaX", posX);
                compound.func_74776_a("giacomosbussolaZ", posZ);
            } else {
                compound.func_82580_o("giacomosbussolaX");
                compound.func_82580_o("giacomosbussolaZ");
            }
        }        
    }
}
