/*
 * Keeps four extra equipment slots for one horse and reacts when they change. When the contents
 * change where m_5776_ is false, it calls m_5757_ on the horse, recomputes the armor bonus and
 * sends the serialized slots to clients tracking the horse. Loading from NBT does the first two of
 * these steps but sends nothing. The bonus is one addition modifier keyed by
 * MagicalHorse.ARMOR_MODIFIER_UUID, replaced on each recompute.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.horse_equipment_api.IHorseItemStackHandler;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.item.HorseEquipmentItem;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import com.welnefen.ultimate_unicorn.network.HorseEquipmentSynchronizeMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.PacketDistributor;

public class HorseStackHandler extends ItemStackHandler
        implements IHorseItemStackHandler {

    /**
     * The horse whose attribute, m_5757_ notification and tracking clients this handler drives.
     */
    private final AbstractHorse horse;

    public HorseStackHandler(final AbstractHorse horse) {
        // Four slots: 0, 1 and 3 feed the armor sum, while slot 2 is stored and synced but not
        // summed.
        super(4);
        this.horse = horse;
    }


    @Override
    protected void onLoad() {
        // notify the horse that its container changed
        horse.m_5757_(null);
        // Runs after the NBT load so a saved inventory restores its bonus; the recompute itself
        // does nothing where m_5776_ is true.
        updateArmorAttribute();
    }

    @Override
    protected void onContentsChanged(final int slot) {
        // Changes made where m_5776_ is true trigger no notification, recompute or packet.
        if (!horse.m_9236_().m_5776_()) {
            horse.m_5757_(null);
            updateArmorAttribute();
            syncWithClient();
        }
    }

    @Override
    public void syncWithClient() {
        // Sends the horse's entity id with the full serialized contents of all slots, not just the
        // changed one.
        PacketHandler.INSTANCE.send(new HorseEquipmentSynchronizeMessage(horse.m_19879_(), serializeNBT()),
                PacketDistributor.TRACKING_ENTITY.with(horse));
    }

    public void updateArmorAttribute() {
        if (horse.m_9236_().m_5776_()) {
            return;
        }

        // Same computation as HorseUpdaterUtil.updateArmorAttribute but reads this handler's own
        // slots. For example, values 2, 0 and 4 in slots 0, 1 and 3, plus a HorseArmorItem value
        // of 5 in the horse's slot 1, give an 11-point modifier.
        List<ItemStack> items = Arrays.asList(
                getStackInSlot(0),
                getStackInSlot(1),
                getStackInSlot(3)
        );

        horse.m_21051_(Attributes.f_22284_).m_22120_(MagicalHorse.ARMOR_MODIFIER_UUID);

        // Custom Horse Equipment items
        Optional<Integer> protectionOpt = items.stream().map(
                x -> {
                    Item stackItem = x.m_41720_();
                    if (stackItem instanceof HorseEquipmentItem armorItem) {
                        return armorItem.m_41368_();
                    }
                    return 0;
                }
        ).reduce(Integer::sum);

        int protection = protectionOpt.isPresent() ? protectionOpt.get() : 0;

        horse.m_21051_(Attributes.f_22284_).m_22120_(MagicalHorse.ARMOR_MODIFIER_UUID);
        // Vanilla Horse Armour Item
        ItemStack armorStack = ((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_8020_(1);
        if (horse.m_6010_(armorStack)) {
            protection += ((HorseArmorItem) armorStack.m_41720_()).m_41368_();
        }
        if (protection != 0) {
            horse.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(MagicalHorse.ARMOR_MODIFIER_UUID,
                    "Horse armor bonus", protection, AttributeModifier.Operation.ADDITION));
        }
    }

}
