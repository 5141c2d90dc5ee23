/*
 * Checks runtime permissions through ContextCompat without requesting any.
 */
package media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
   /**
    * True only when both camera and media read access are granted; above API 32 the media check
    * uses READ_MEDIA_IMAGES, and at 32 or below READ_EXTERNAL_STORAGE.
    */
   public static boolean hasMediaPermission(Context context) {
      if (Build.VERSION.SDK_INT > 32) {
         return !(ContextCompat.checkSelfPermission(context,
                 Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                 || ContextCompat.checkSelfPermission(context,
                 Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
      } else {
         return !(ContextCompat.checkSelfPermission(context,
                 Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                 || ContextCompat.checkSelfPermission(context,
                 Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
      }
   }

   /**
    * Camera check alone, independent of storage.
    */
   public static boolean hasCameraPermission(Context context) {
      return ContextCompat.checkSelfPermission(context,
              Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
   }
}
