/*
 * Keeps two lookup tables filled once by the static initializer: upper-case file extension to a
 * type code and MIME type, and MIME type to type code. Category checks are plain numeric ranges
 * over the codes: audio 1–7 and 11–13, video 21–25, image 31–35, playlist 41–43. A new code
 * therefore joins a category only if it lands inside one of those ranges. Path checks take the
 * extension after the last dot, look it up, and apply the range test.
 */
package media;

import java.util.HashMap;
import java.util.Iterator;

public class MediaTypes {
   public static final String UNKNOWN_MIME_TYPE = "<unknown>";
   public static final int FILE_TYPE_MP3 = 1;
   public static final int FILE_TYPE_M4A = 2;
   public static final int FILE_TYPE_WAV = 3;
   public static final int FILE_TYPE_AMR = 4;
   public static final int FILE_TYPE_AWB = 5;
   public static final int FILE_TYPE_WMA = 6;
   public static final int FILE_TYPE_OGG = 7;
   /**
    * The _ALT constants reuse the values of the primary constants, so range checks treat them
    * identically.
    */
   public static final int FILE_TYPE_OGG_ALT = 7;
   public static final int FILE_TYPE_MP3_ALT = 1;
   public static final int FILE_TYPE_MIDI_ALT = 11;
   public static final int FILE_TYPE_IMY_ALT = 13;

   public static final int FILE_TYPE_MP4_ALT = 21;
   public static final int FILE_TYPE_WMV_ALT = 25;
   public static final int FILE_TYPE_JPG = 31;
   public static final int FILE_TYPE_WBMP_ALT = 35;
   public static final int FILE_TYPE_WPL_ALT = 43;

   /**
    * M3U_PLAYLIST and M3U share 41, the lower bound of the playlist range.
    */
   public static final int FILE_TYPE_M3U_PLAYLIST = 41;
   public static final int FILE_TYPE_M3U = 41;
   public static final int FILE_TYPE_PLS = 42;
   public static final int FILE_TYPE_WPL = 43;

   public static final int FILE_TYPE_MIDI = 11;
   public static final int FILE_TYPE_SMF = 12;
   public static final int FILE_TYPE_IMY = 13;
   public static final int FILE_TYPE_MP4 = 21;
   public static final int FILE_TYPE_M4V = 22;
   public static final int FILE_TYPE_3GP = 23;
   public static final int FILE_TYPE_3G2 = 24;
   public static final int FILE_TYPE_WMV = 25;

   public static final int FILE_TYPE_JPEG = 31;
   public static final int FILE_TYPE_GIF = 32;
   public static final int FILE_TYPE_PNG = 33;
   public static final int FILE_TYPE_BMP = 34;
   public static final int FILE_TYPE_WBMP = 35;

   /**
    * Comma-separated list of every registered extension, in the HashMap's iteration order rather
    * than registration order.
    */
   public static String SUPPORTED_EXTENSIONS;
   public static HashMap<String, MimeType> TYPES_BY_EXTENSION
           = new HashMap<>();
   /**
    * Keyed by MIME type, so when several extensions share a MIME type the last registered code
    * wins.
    */
   public static HashMap<String, Integer> TYPES_BY_MIME
           = new HashMap<>();

   public static class MimeType {
      public int typeCode;
      public String mimeType;

      public MimeType(int type, String mime) {
         typeCode = type;
         mimeType = mime;
      }
   }

   /**
    * Extensions must be upper case because getEntryForPath upper-cases before lookup; registering
    * an existing extension replaces its entry.
    */
   public static void registerType(String extension, int typeCode, String mime) {
      TYPES_BY_EXTENSION.put(extension, new MimeType(typeCode, mime));
      TYPES_BY_MIME.put(mime, new Integer(typeCode));
   }

   public static boolean isVideoType(int typeCode) {
      return typeCode >= FILE_TYPE_MP4 && typeCode <= FILE_TYPE_WMV;
   }

   public static boolean isVideoFile(String url) {
      MimeType entry = getEntryForPath(url);
      return entry != null ? isVideoType(entry.typeCode) : false;
   }

   public static boolean isAudioType(int typeCode) {
      // OGG is 7, so the first range covers MP3 through OGG (1–7); the second covers MIDI, SMF and
      // IMY (11–13).
      return (typeCode >= FILE_TYPE_MP3 && typeCode <= FILE_TYPE_OGG)
              || (typeCode >= FILE_TYPE_MIDI && typeCode <= FILE_TYPE_IMY);
   }

   public static boolean isAudioFile(String url) {
      MimeType entry = getEntryForPath(url);
      return entry != null ? isAudioType(entry.typeCode) : false;
   }

   public static boolean isImageType(int typeCode) {
      return typeCode >= FILE_TYPE_JPEG && typeCode <= FILE_TYPE_WBMP;
   }

   public static boolean isPlaylistType(int typeCode) {
      return typeCode >= FILE_TYPE_M3U && typeCode <= FILE_TYPE_WPL;
   }

   /**
    * Returns 0 for an unregistered MIME type; 0 lies outside every category range.
    */
   public static int getTypeCode(String mime) {
      Integer integer = (Integer) TYPES_BY_MIME.get(mime);
      return integer == null ? 0 : integer.intValue();
   }

   /**
    * A null path throws NullPointerException. The text after the last dot is upper-cased, so
    * "clip.v2.mp4" looks up MP4; a path without a dot, or with an unregistered suffix, gives null.
    */
   public static MimeType getEntryForPath(String path) {
      int lastDot = path.lastIndexOf(".");
      if (lastDot < 0) {
         return null;
      }
      return (MimeType) TYPES_BY_EXTENSION.get(path.substring(lastDot + 1).toUpperCase());
   }

   static {
      registerType("MP3", FILE_TYPE_MP3, "audio/mpeg");
      registerType("M4A", FILE_TYPE_M4A, "audio/mp4");
      registerType("WAV", FILE_TYPE_WAV, "audio/x-wav");
      registerType("AMR", FILE_TYPE_AMR, "audio/amr");
      registerType("AWB", FILE_TYPE_AWB, "audio/amr-wb");
      registerType("WMA", FILE_TYPE_WMA, "audio/x-ms-wma");
      registerType("OGG", FILE_TYPE_OGG, "application/ogg");

      registerType("MID", FILE_TYPE_MIDI, "audio/midi");
      registerType("XMF", FILE_TYPE_MIDI, "audio/midi");
      registerType("RTTTL", FILE_TYPE_MIDI, "audio/midi");
      registerType("SMF", FILE_TYPE_SMF, "audio/sp-midi");
      registerType("IMY", FILE_TYPE_IMY, "audio/imelody");

      registerType("MP4", FILE_TYPE_MP4, "video/mp4");
      // M4V re-registers "video/mp4" with code 22, so getTypeCode("video/mp4") returns 22 rather
      // than the MP4 code 21.
      registerType("M4V", FILE_TYPE_M4V, "video/mp4");
      registerType("3GP", FILE_TYPE_3GP, "video/3gpp");
      registerType("3GPP", FILE_TYPE_3GP, "video/3gpp");
      registerType("3G2", FILE_TYPE_3G2, "video/3gpp2");
      registerType("3GPP2", FILE_TYPE_3G2, "video/3gpp2");
      registerType("WMV", FILE_TYPE_WMV, "video/x-ms-wmv");

      registerType("JPG", FILE_TYPE_JPEG, "image/jpeg");
      registerType("JPEG", FILE_TYPE_JPEG, "image/jpeg");
      registerType("GIF", FILE_TYPE_GIF, "image/gif");
      registerType("PNG", FILE_TYPE_PNG, "image/png");
      registerType("BMP", FILE_TYPE_BMP, "image/x-ms-bmp");
      registerType("WBMP", FILE_TYPE_WBMP, "image/vnd.wap.wbmp");

      registerType("M3U", FILE_TYPE_M3U, "audio/x-mpegurl");
      registerType("PLS", FILE_TYPE_PLS, "audio/x-scpls");
      registerType("WPL", FILE_TYPE_WPL, "application/vnd.ms-wpl");

      // Runs after every registerType call, so the list includes aliases such as JPEG and 3GPP.
      StringBuilder builder = new StringBuilder();
      Iterator iterator = TYPES_BY_EXTENSION.keySet().iterator();

      while (iterator.hasNext()) {
         if (builder.length() > 0) {
            builder.append(',');
         }

         builder.append((String) iterator.next());
      }

      SUPPORTED_EXTENSIONS = builder.toString();
   }
}
