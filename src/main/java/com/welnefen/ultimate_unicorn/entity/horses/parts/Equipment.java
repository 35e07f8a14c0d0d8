package com.welnefen.ultimate_unicorn.entity.horses.parts;

/**
 * Every slot reports 0.
 */
public class Equipment {

    public int getArmor(){ return(0); }
    public int getHorseshoes(){ return(0); }
    public int getHelm(){ return(0); }
    public int getWingTips(){ return(0); }

}
