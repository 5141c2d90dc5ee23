/*
 * Formatting helpers: a timestamp becomes a relative label or a year/month string, a millisecond
 * duration becomes minutes and seconds, and the default display's size is read in pixels.
 */
package media;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
   /**
    * Checks run from narrowest to widest: same day, then same week of year, then same month, each
    * also requiring the same year; otherwise the year and two-digit month are joined by a slash.
    */
   public static String formatDateLabel(long timestamp) {
      Calendar currentDate = Calendar.getInstance();
      currentDate.setTime(new Date());
      Calendar targetDate = Calendar.getInstance();
      targetDate.setTimeInMillis(timestamp);

      if (currentDate.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)
              && currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
         return "今天";
      }
      if (currentDate.get(Calendar.WEEK_OF_YEAR) == targetDate.get(Calendar.WEEK_OF_YEAR)
              && currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
         return "本周";
      }
      if (currentDate.get(Calendar.MONTH) == targetDate.get(Calendar.MONTH)
              && currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
         return "本月";
      }

      Date date = new Date(timestamp);
      SimpleDateFormat formate = new SimpleDateFormat("yyyy/MM");
      return formate.format(date);
   }

   /**
    * Anything under one second shows as 00:01; there is no hour field, so 3,725,000 ms gives 3725
    * s and "62:05".
    */
   public static String formatDuration(long duration) {
      if (duration < 1000) {
         return "00:01";
      }
      long totalSeconds = duration / 1000;
      return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
   }

   /**
    * Returns {width, height} in pixels.
    */
   public static int[] getScreenSize(Context context) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      int[] size = new int[2];

      DisplayMetrics metrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(metrics);
      size[0] = metrics.widthPixels;
      size[1] = metrics.heightPixels;

      return size;
   }
}
