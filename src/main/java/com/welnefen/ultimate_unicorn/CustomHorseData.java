package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;

import java.util.HashMap;

public abstract class CustomHorseData {

   /**
    * Shared by every subclass instance, keyed by the horse's lowercase name; client and server getters both read
    * and fill this one map.
    */
   public static HashMap<String, CustomHorseInfo> data = new HashMap<>();

   public CustomHorseData() {

   }

   /** Looks up (creating when absent) the info of the horse with this lowercase name. */
   public abstract CustomHorseInfo get(String horseName);

}
