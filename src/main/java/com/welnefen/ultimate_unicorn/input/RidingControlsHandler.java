package com.welnefen.ultimate_unicorn.input;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.network.AscendPegasusMessage;
import com.welnefen.ultimate_unicorn.network.BreatheKirinMessage;
import com.welnefen.ultimate_unicorn.network.ChargeUnicornMessage;
import com.welnefen.ultimate_unicorn.network.DescendPegasusMessage;
import com.welnefen.ultimate_unicorn.network.KickMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sends the rider's commands to the server while the local player rides a magical horse: charge
 * and breathe once per key press, ascend and descend every tick the key is held (a horse that can dive
 * starts its dive when the key goes down in the air and stops it when the key is released), and the
 * kick once when the ridden horse rears.
 */
@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod", value = Dist.CLIENT)
public class RidingControlsHandler {
    /**
     * Descend key state from the previous tick, used to spot the tick the key goes down.
     */
    private static boolean descendHeld;
    /** Set once startDive is sent, until the descend key's release sends stopDive. */
    private static boolean diveStarted;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Runs once per tick, in the start phase only, and only while the local player rides a
        // MagicalHorse.
        if (event.phase != TickEvent.Phase.START || player == null || !(player.m_20202_() instanceof MagicalHorse horse)) {
            return;
        }
        // One message per press, so several presses within a tick are not merged.
        while (KeyBindings.chargeUnicorn.m_90859_()) {
            PacketHandler.INSTANCE.send(new ChargeUnicornMessage(), PacketDistributor.SERVER.noArg());
        }
        while (KeyBindings.breatheKirin.m_90859_()) {
            PacketHandler.INSTANCE.send(new BreatheKirinMessage(), PacketDistributor.SERVER.noArg());
        }
        boolean descend = KeyBindings.descendPegasus.m_90857_();
        // Ascend takes precedence when both keys are held; descendHeld still records descend, so
        // releasing ascend later does not start a dive.
        if (KeyBindings.ascendPegasus.m_90857_()) {
            PacketHandler.INSTANCE.send(new AscendPegasusMessage(), PacketDistributor.SERVER.noArg());
        }
        else if (descend && !descendHeld && horse.canDive() && !horse.m_20096_()) {
            diveStarted = true;
            PacketHandler.INSTANCE.send(new DescendPegasusMessage(true, false), PacketDistributor.SERVER.noArg());
        }
        else if (!descend && diveStarted) {
            diveStarted = false;
            PacketHandler.INSTANCE.send(new DescendPegasusMessage(false, true), PacketDistributor.SERVER.noArg());
        }
        else if (descend) {
            PacketHandler.INSTANCE.send(new DescendPegasusMessage(false, false), PacketDistributor.SERVER.noArg());
        }
        descendHeld = descend;
        // The client arms its own horse's rearingKickCounter with the KickMessage, so a rear sends
        // one kick until the horse's cooldown returns the counter to 0.
        if (horse.m_30622_() && 0 == horse.rearingKickCounter && horse.m_6688_() != null
                && horse.m_6688_().m_19879_() == player.m_19879_()) {
            horse.rearingKickCounter = 1;
            PacketHandler.INSTANCE.send(new KickMessage(), PacketDistributor.SERVER.noArg());
        }
    }
}
