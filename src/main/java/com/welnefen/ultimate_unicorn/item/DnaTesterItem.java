/*
 * Records a horse's DNA on hit and shows it in the item's name. On each hit of a living entity,
 * the item loses one durability point. If the target is a MagicalHorse, it also writes that
 * horse's three DNA ints to the stack under lastDna1 to lastDna3, with a lastDnaExists flag.
 * m_7626_ reads those keys back and appends one letter pair per gene to the base name. The two
 * methods share state only through the stack's stored data, so the name shows whichever horse was
 * hit most recently.
 */
package com.welnefen.ultimate_unicorn.item;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DnaTesterItem extends Item {

	protected float attackDamage = 1.0f;
	
    public DnaTesterItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Damages the tester and, when a magical horse is hit, stores its DNA on the stack.
     */
    @Override
	public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
       	
    	// The cost of 1 is charged on every hit, horse or not, before any DNA is read; the
    	// callback is handed EquipmentSlot.MAINHAND for the attacker.
    	pStack.m_41622_(1, pAttacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
         });
    	
        if (pTarget instanceof MagicalHorse) {
            int horseDna1 = ((MagicalHorse) pTarget).getDna().getDna1();
            int horseDna2 = ((MagicalHorse) pTarget).getDna().getDna2();
            int horseDna3 = ((MagicalHorse) pTarget).getDna().getDna3();
            
    		// Each write overwrites the previous reading, so a stack never holds more than one
    		// horse. The flag lets m_7626_ tell a real reading from a stack that only has other
    		// data.
    		pStack.m_41784_().m_128379_("lastDnaExists", true);
    		pStack.m_41784_().m_128405_("lastDna1", horseDna1);
    		pStack.m_41784_().m_128405_("lastDna2", horseDna2);
    		pStack.m_41784_().m_128405_("lastDna3", horseDna3);
        }
        
    	return super.m_7579_(pStack, pTarget, pAttacker);
     }

    /**
     * Both characters come from the same int: the label GeneEnum gives for false is appended
     * first, then the label for true, so every gene adds exactly two characters.
     */
    private void appendDnaLetter(StringBuffer dnaBuffer, int dna, GeneEnum geneEnumVal) {
		char trueLabel = geneEnumVal.getLabelFor(dna, true);
		char falseLabel = geneEnumVal.getLabelFor(dna, false);
		dnaBuffer.append(falseLabel);
		dnaBuffer.append(trueLabel);		
	}    
    
    @Override
	public Component m_7626_(ItemStack pStack) {
    	Component textComponent = super.m_7626_(pStack);
    	StringBuilder nameBuilder = new StringBuilder(textComponent.getString());
    	if (pStack.m_41783_() != null) {
			boolean dnaStored = false;
			int dna1 = 0;
			int dna2 = 0;
			int dna3 = 0;
    		
    		StringBuffer dnaBuffer = new StringBuffer();
	    	    
			// All three ints are read even when the flag is false, but they are only used inside
			// the if below.
			dnaStored = pStack.m_41783_().m_128471_("lastDnaExists");
			dna1 = pStack.m_41783_().m_128451_("lastDna1");
			dna2 = pStack.m_41783_().m_128451_("lastDna2");
			dna3 = pStack.m_41783_().m_128451_("lastDna3");
	    	if (dnaStored) {
	    		// Genes print from dna3 down to dna1 in groups of 3, 7 and 6 pairs, split by
	    		// spaces: 6 + 14 + 12 = 32 letters plus 2 spaces, 34 characters in all.
	    		appendDnaLetter(dnaBuffer, dna3, GeneEnum.FRONT_CLAWS);
	    		appendDnaLetter(dnaBuffer, dna3, GeneEnum.BACK_CLAWS);
	    		appendDnaLetter(dnaBuffer, dna3, GeneEnum.HEAD_TYPE);
	    		dnaBuffer.append(" ");
	    		
				appendDnaLetter(dnaBuffer, dna2, GeneEnum.DONKEY_EARS);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.MAGIC_POWERS);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.ALT_BODY_TYPE);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.ANTLERS);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.LONG_TAIL);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.BACK_FIN);
	    		appendDnaLetter(dnaBuffer, dna2, GeneEnum.WATER_BREATHING);
	    		dnaBuffer.append(" ");
	    		
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.HIDE);
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.HOOF_EFFECT);
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.BODY_SIZE);
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.AURA);
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.WINGS);
	        	appendDnaLetter(dnaBuffer, dna1, GeneEnum.HORN);	    			
	    	}    
	    	
	    	// This also runs when stored data exists without the flag; the name then ends in " -
	    	// DNA: " with nothing after it.
	    	nameBuilder.append(" - DNA: ").append(dnaBuffer);
    	}
        // The result is a new component built from the flattened string of the base name plus the
        // suffix, not the base component itself.
        return Component.m_237113_(nameBuilder.toString());
    }
}
