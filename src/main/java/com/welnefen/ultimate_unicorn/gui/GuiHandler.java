package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * GUI handler class
 * This class catches the request for opening the GUI.
 * Currently it always returns null.
 */
public class GuiHandler
{
    public static ContainerScreen openGui(FMLPlayMessages.OpenContainer openContainer)
    {
        // The block position is read for every window id, even when the id is later used as an
        // entity id.
        BlockPos pos = openContainer.getAdditionalData().func_179259_c();
        // -2 and -1 look up a tile entity at that position. Any other id is used as an entity id,
        // and an entity that is not an EntityMagicalHorse gives a null horse. Every path returns
        // null.
        switch(openContainer.getWindowId()){
            case -2:
                Minecraft.func_71410_x().field_71441_e.func_175625_s(pos);
                break;
            case -1:
                TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(pos);
                if (tileEntity instanceof TileEntityMagicalHorseInventory) {
                    return null;
                }
                break;
            default:
                Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(openContainer.getWindowId());
                EntityMagicalHorse horse = e instanceof EntityMagicalHorse ? (EntityMagicalHorse) e : null;
                break;
        }
        return null;
    }
}
