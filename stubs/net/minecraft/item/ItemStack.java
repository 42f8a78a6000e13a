// Stands in for Minecraft.
package net.minecraft.item;

import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    private final Item item;
    private NBTTagCompound tag;
    /**
     * Set by hand here; Minecraft sets it when a frame takes the stack.
     */
    public EntityItemFrame frame;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public String func_82833_r() {
        NBTTagCompound display = tag == null ? null : (NBTTagCompound) tag.values.get("display");
        return display != null && display.func_74764_b("Name") ? (String) display.values.get("Name") : item.name;
    }

    public boolean func_82839_y() {
        return frame != null;
    }

    public EntityItemFrame func_82836_z() {
        return frame;
    }
}
