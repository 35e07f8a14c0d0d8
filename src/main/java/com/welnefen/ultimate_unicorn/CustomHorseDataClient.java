package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.custom.ThreadDownloadHorseImage;
import com.welnefen.ultimate_unicorn.gui.TextUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side collection of custom horse data, with no validation.
 * Textures for unknown entries are registered with the texture manager
 * and downloaded on first request.
 */
@OnlyIn(Dist.CLIENT)
public class CustomHorseDataClient extends CustomHorseData {

   public CustomHorseDataClient() {
   }

   @Override
   public CustomHorseInfo get(String horseName) {

      // A cache hit returns the same entry even while its texture is still downloading, so callers
      // must check readiness themselves.
      CustomHorseInfo chi = data.get(horseName);

      if(null == chi) {
         String pathSafeName = TextUtil.getPathSafeName(horseName);
         String resourceLocStr = "skins/" + pathSafeName + ".png";

         // not in cache yet, create an entry
         ResourceLocation resourceLoc = new ResourceLocation(resourceLocStr);

         TextureManager textureManager = Minecraft.m_91087_().m_91097_();

         chi = new CustomHorseInfo(horseName, resourceLocStr);
         chi.setNotInMod();
         // Stays not ready until the download thread marks it otherwise; the entry is cached
         // before that happens.
         chi.setReady(false);

         ThreadDownloadHorseImage thread = new ThreadDownloadHorseImage(horseName, resourceLoc, chi);
         // Registering the download thread as the texture under this location starts the fetch;
         // the entry is cached right after, so a second request never registers it twice.
         textureManager.m_118495_(resourceLoc, thread);

         // add it to our cache
         data.put(horseName, chi);
      }

      return chi;
   }



}
