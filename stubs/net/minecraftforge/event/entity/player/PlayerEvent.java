// Stand-in for Forge's PlayerEvent: StartTracking is posted when a player starts seeing an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    public static class StartTracking extends PlayerEvent {
        private final Entity target;

        /**
         * The player is not kept here.
         */
        public StartTracking(Player player, Entity target) {
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
