// Stand-in for Minecraft's ServerPlayer: the game's player on the server side, with its container id counter.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int f_8940_;

    /** Host constructor: the one player of the game, in the server level. */
    public ServerPlayer(ServerLevel level) {
        super(level, "Player");
    }

    public void m_9217_() {
        this.f_8940_ = this.f_8940_ % 100 + 1;
    }
}
