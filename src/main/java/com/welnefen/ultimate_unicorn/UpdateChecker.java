/*
 * Keeps the state of a background version check in static volatile fields that static getters
 * read, so any thread can poll them. checkVersion hands the two version strings to a CheckRunnable
 * on a new thread; its run method here only logs the configured region id. UpdateProperties wraps
 * a Properties object and, at construction, splits numbered messages with offsets, startup lines
 * and the new-version and what's-new texts into arrays of lines. isHashDifferent compares a hash
 * against the property stored under a given key, and bytesToHex renders such hashes as hex text.
 */
package com.welnefen.ultimate_unicorn;

import java.util.Properties;

public class UpdateChecker {

   /**
    * Volatile, so a write made on the check thread is visible to callers of the getters on other
    * threads.
    */
   private static volatile boolean newVersionAvailable = false;
   /**
    * While null, getProperties returns null and isHashDifferent reports every hash as different.
    */
   private static volatile UpdateProperties props = null;

   public static boolean isNewVersionAvailable() {
      return newVersionAvailable;
   }

   public static UpdateProperties getProperties() {
      return props;
   }
   
   /**
    * Each call starts its own thread and returns at once; the check then runs alongside the
    * caller.
    */
   public static void checkVersion(String currMinecraftVersion, String currModVersion) {

      Thread checkThread = new Thread(new CheckRunnable(currMinecraftVersion, currModVersion));
      checkThread.start();

   }

   /**
    * Each byte is masked with 0xFF so negative bytes become 0 to 255, then padded to two lowercase
    * digits: byte -1 gives "ff", byte 10 gives "a" padded to "0a". The output is therefore always
    * twice as long as the input.
    */
   public static String bytesToHex(byte[] hash) {
      StringBuilder hexString = new StringBuilder(2 * hash.length);
      for(int i=0; i<hash.length; i++) {
         String hex = Integer.toHexString(0x0FF & hash[i]);
         if(hex.length() == 1) {
            hexString.append('0');
         }
         hexString.append(hex);
      }
      return hexString.toString();
   }

   /**
    * A missing key gives null, which never equals hash, so it counts as different; hash itself
    * must be non-null.
    */
   public static boolean isHashDifferent(String firstLetter, String hash) {
      if(null == props) {
         return true;
      }

      String val = props.getProperty(firstLetter);

      return !hash.equals(val);
   }


   static class CheckRunnable implements Runnable {

      public final String currMinecraftVer;
      public final String currModVer;

      public CheckRunnable(String currMinecraftVersion, String currModVersion) {
         this.currMinecraftVer = currMinecraftVersion;
         this.currModVer = currModVersion;
      }

      @Override
      public void run() {

         System.out.println("Getting properties for region " + Config.regionId);

      }
   }

   /**
    * Contains the properties with an "update" file
    */
   public static class UpdateProperties {

      private final Properties props;
      private int messageCount = 0;
      private int startupMessageCount = 0;
      private String[][] messageLines = new String[4][];
      private int[] messageOffsets = new int[] { 0, 0, 0, 0 };
      private String[][] startupLines = new String[2][];
      private String[] newVersionLines;
      private String[] whatsNewLines;


      /**
       * Entries are read in index order, and the first missing or blank one stops the loop, so
       * message2 is ignored when message1 is absent; each count equals the number of leading
       * consecutive entries.
       */
      public UpdateProperties(Properties props) {
         this.props = props;

         for(int i=0; i<messageLines.length; i++) {
            if( !assignMessage(i)) {
               break;
            }
         }

         for(int i=0; i<startupLines.length; i++) {
            if( !assignStartupMessage(i)) {
               break;
            }
         }

         String tempMessage = props.getProperty("newVersionMessage");
         if(null != tempMessage && tempMessage.trim().length() > 0) {
            newVersionLines = tempMessage.split("\n");
         }

         tempMessage = props.getProperty("whatsNewMessage");
         if(null != tempMessage && tempMessage.trim().length() > 0) {
            whatsNewLines = tempMessage.split("\n");
         }

      }

      /**
       * A missing or non-numeric offset makes parseInt throw; the exception is caught and printed,
       * the offset stays 0, and the message still counts.
       */
      private boolean assignMessage(int index) {
         String tempMessage = props.getProperty("message" + index);
         String tempOffset = props.getProperty("message" + index + "Offset");

         if(null != tempMessage && tempMessage.trim().length() > 0) {
            messageLines[index] = tempMessage.split("\n");

            try {
               messageOffsets[index] = Integer.parseInt(tempOffset);
            }
            catch (Throwable t) {
               t.printStackTrace();
            }

            messageCount++;

            return true;
         }

         return false;
      }

      /**
       * Same rule as assignMessage, for startupLine0 and startupLine1 and without offsets.
       */
      private boolean assignStartupMessage(int index) {
         String tempMessage = props.getProperty("startupLine" + index);

         if(null != tempMessage && tempMessage.trim().length() > 0) {
            startupLines[index] = tempMessage.split("\n");

            startupMessageCount++;
            return true;
         }

         return false;
      }

      public String getLatestVersion() {
         return props.getProperty("latest_version");
      }

      public int getMessageCount() {
         return messageCount;
      }

      public int getStartupMessageCount() {
         return startupMessageCount;
      }

      /**
       * num must be below 4 or the array access throws; slots from getMessageCount() upward are
       * null.
       */
      public String[] getMessage(int num) {
         return messageLines[num];
      }

      public int getMessageOffset(int num) {
         return messageOffsets[num];
      }

      /**
       * num must be 0 or 1; unfilled slots are null.
       */
      public String[] getStartupMessage(int num) {
         return startupLines[num];
      }

      /**
       * Null when the property is absent or blank.
       */
      public String[] getNewVersionMessage() {
         return newVersionLines;
      }

      public String[] getWhatsNewMessage() {
         return whatsNewLines;
      }

      public String getProperty(String key) {
         return props.getProperty(key);
      }

   }

}
