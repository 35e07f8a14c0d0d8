package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.custom.ServerThreadDownloadHorse;
import com.welnefen.ultimate_unicorn.gui.TextUtil;

import net.minecraft.resources.ResourceLocation;

/**
 * Collection of custom horse data, with validation
 * This should only be used on the server. Clients will operate in the same fashion
 * with "CustomHorseDataClient".
 */
public class CustomHorseDataServer extends CustomHorseData {

   public CustomHorseDataServer() {
      super();
   }

   @Override
   public CustomHorseInfo get(String horseName) {

      CustomHorseInfo chi = data.get(horseName);

      if(null == chi) {
         String pathSafeName = TextUtil.getPathSafeName(horseName);
         String resourceLocStr = "skins/" + pathSafeName + ".png";

         // not in server cache yet, create an entry (constructing checks the path is a valid resource location)
         new ResourceLocation(resourceLocStr);

         chi = new CustomHorseInfo(horseName, resourceLocStr);
         chi.setNotInMod();
         chi.setReady(false);

         ServerThreadDownloadHorse thread = new ServerThreadDownloadHorse(horseName, null, chi);

         try {
            // Only a successful load is cached; on failure the entry is still returned but not
            // stored, so the next request for the same name retries.
            thread.loadTexture();

            // add it to our cache
            data.put(horseName, chi);
         }
         catch(Exception ex) {
            ex.printStackTrace();
         }
      }

      return chi;
   }



}
