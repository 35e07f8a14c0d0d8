// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg item for a deferred entity type (its colours are for drawing, not kept here).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    /** useOn: on the server, spawns the type on the clicked face of the block and uses up one egg. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // Always the neighbour at the face; Minecraft keeps a clicked block without collision
        // shape.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Entity entity = getType().m_20615_(level);
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        level.m_7967_(entity);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }

    /** Host: the entity type this egg spawns (for the loader's report). */
    public EntityType<?> getType() {
        return typeSupplier.get();
    }
}
