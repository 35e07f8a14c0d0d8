// Stand-in for Minecraft's LocalPlayer: the client's player, standing for the server player (vehicle, id and inventory queries forward to it).
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    /** Host constructor: the client's view (in the client level) of the game's one server player. */
    public LocalPlayer(Level clientLevel, ServerPlayer server) {
        super(clientLevel, "Player");
        this.server = server;
    }

    @Override public Entity m_20202_() { return server.m_20202_(); }
    @Override public int m_19879_() { return server.m_19879_(); }
    @Override public Inventory m_150109_() { return server.m_150109_(); }

    /** Host route for the inventory key while riding: the server opens the ridden horse's inventory for this player. */
    public void sendOpenInventory() {
        // No packet is sent as in Minecraft; when not riding a horse, nothing happens.
        if (server.m_20202_() instanceof AbstractHorse horse) {
            horse.m_213583_(server);
        }
    }
}
