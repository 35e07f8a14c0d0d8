/*
 * Recomputes a horse's f_22284_ attribute bonus from its equipment. It sums m_41368_ of any
 * HorseEquipmentItem in slots 0, 1 and 3 of the extra inventory returned by
 * ModCompat.getHorseData. It then adds the HorseArmorItem value from the horse's own slot 1 when
 * m_6010_ accepts that stack, and installs the total as one addition modifier keyed by
 * MagicalHorse.ARMOR_MODIFIER_UUID. Nothing happens while the horse's level reports m_5776_ as
 * true.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.item.HorseEquipmentItem;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class HorseUpdaterUtil {
    public static void updateArmorAttribute(AbstractHorse horse) {
        if (horse.m_9236_().m_5776_()) {
            return;
        }
        IHorseData horseData = ModCompat.getHorseData(horse);
        List<ItemStack> items = Arrays.asList(
                horseData.getExtraInventory().getStackInSlot(0),
                horseData.getExtraInventory().getStackInSlot(1),
                horseData.getExtraInventory().getStackInSlot(3)
        );

        // Removing by the shared UUID first makes each call start from no bonus, so repeated calls
        // replace the modifier instead of stacking it.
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

        // The list always holds three stacks, so the sum is present. Stacks of other items count
        // 0, so equipment values 3, none and 2 give 5.
        int protection = protectionOpt.isPresent() ? protectionOpt.get() : 0;

        horse.m_21051_(Attributes.f_22284_).m_22120_(MagicalHorse.ARMOR_MODIFIER_UUID);
        // Vanilla Horse Armour Item
        ItemStack armorStack = ((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_8020_(1);
        // The cast relies on m_6010_ accepting only stacks whose item is a HorseArmorItem.
        if (horse.m_6010_(armorStack)) {
            protection += ((HorseArmorItem) armorStack.m_41720_()).m_41368_();
        }
        // A total of 0 leaves the attribute with no modifier under that UUID.
        if (protection != 0) {
            horse.m_21051_(Attributes.f_22284_).m_22118_(new AttributeModifier(MagicalHorse.ARMOR_MODIFIER_UUID,
                    "Horse armor bonus", protection, AttributeModifier.Operation.ADDITION));
        }
    }
}
