/*
 * Builds a fixed lookup map whose contents depend on the integer passed to the constructor; the
 * map then behaves as a plain HashMap. Kind 1 maps Java primitive type names to their one-letter
 * JVM descriptors, kind 3 maps four Long ids to names, and any other kind fills twelve five-digit
 * code keys. The two-argument constructor gives an empty map with a set initial capacity.
 */
package cn.thinkingdata.android;

import java.util.HashMap;

public final class LookupTable extends HashMap {
   // kind 1: primitive type descriptors, kind 3: log source ids, otherwise carrier names by MCC/MNC
   public LookupTable(int kind) {
      // Key types differ by kind: kind 3 uses Long keys and the others use String keys. A lookup
      // with the int 461 boxes to Integer and returns null, so callers must pass 461L.
      if (kind != 1) {
         if (kind != 3) {
            if(kind!=4){
               this.put("46000", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46002", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46007", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46008", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46001", "\u4e2d\u56fd\u8054\u901a");
               this.put("46006", "\u4e2d\u56fd\u8054\u901a");
               this.put("46009", "\u4e2d\u56fd\u8054\u901a");
               this.put("46003", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46005", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46011", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46004", "\u4e2d\u56fd\u536b\u901a");
               this.put("46020", "\u4e2d\u56fd\u94c1\u901a");
            }else{
               // Kind 4 puts the same twelve keys and values as the branch above, so both produce
               // equal maps.
               this.put("46000", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46002", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46007", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46008", "\u4e2d\u56fd\u79fb\u52a8");
               this.put("46001", "\u4e2d\u56fd\u8054\u901a");
               this.put("46006", "\u4e2d\u56fd\u8054\u901a");
               this.put("46009", "\u4e2d\u56fd\u8054\u901a");
               this.put("46003", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46005", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46011", "\u4e2d\u56fd\u7535\u4fe1");
               this.put("46004", "\u4e2d\u56fd\u536b\u901a");
               this.put("46020", "\u4e2d\u56fd\u94c1\u901a");
            }
         } else {
           this.put(461L, "FIREPERF_AUTOPUSH");
           this.put(462L, "FIREPERF");
           this.put(675L, "FIREPERF_INTERNAL_LOW");
           this.put(676L, "FIREPERF_INTERNAL_HIGH");
         }
      } else {
         // long maps to J and boolean to Z because the JVM uses L for object types and B for byte.
         this.put("int", "I");
         this.put("boolean", "Z");
         this.put("byte", "B");
         this.put("char", "C");
         this.put("short", "S");
         this.put("float", "F");
         this.put("long", "J");
         this.put("double", "D");
      }

   }
   public LookupTable(int initialCapacity, int variant) {
      // Adds no entries and only sizes the backing table from initialCapacity.
      super(initialCapacity);
   }
}
