package com.welnefen.ultimate_unicorn.gui;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public class TextUtil {

   /**
    * The component's text in lowercase, the key custom horses are looked up by; empty when there
    * is no component.
    */
   public static Optional<String> getLowercaseNameFrom(Component name) {
      if (null == name) {
         return Optional.empty();
      }
      // Locale.ROOT keeps the lowercasing the same on every system locale, e.g. no dotless i under
      // a Turkish locale.
      return Optional.of(name.getString().toLowerCase(Locale.ROOT));
   }

   /**
    * Replaces every character a resource path does not allow with '_', so the name can be used in
    * a texture location and a cache file name.
    */
   public static String getPathSafeName(String name) {
      // Uppercase letters are replaced too, so lowercase first: "Star Fire" gives "_tar__ire".
      return name.replaceAll("[^a-z0-9_.-]", "_");
   }
}
