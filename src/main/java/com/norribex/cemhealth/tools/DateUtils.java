/*
 * Static date and time helpers built on Calendar and SimpleDateFormat, using the device's default
 * time zone and locale throughout. They format epoch milliseconds and Date values as strings, move
 * them to day, week or month boundaries, parse strings back into Date, and produce relative-time
 * and countdown text with Chinese suffixes. The Date-based boundary methods such as getYesterday,
 * getMonthStart and getMonthEnd reuse getStartOfDay, while isNotAfter and formatNow format through
 * format2. No state is shared between calls, because each method builds its own Calendar or
 * formatter.
 */
package com.norribex.cemhealth.tools;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {
   public static final String TAG;
   public static final String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
   public static final String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
   public static final String FORMAT_YMD = "yyyy-MM-dd";
   public static final String FORMAT_YM = "yyyy-MM";
   public static final String FORMAT_HM = "HH:mm";
   public static final String FORMAT_HMS = "HH:mm:ss";
   public static final String FORMAT_MD_HM = "MM/dd HH:mm";
   public static final String FORMAT_MD_HM_DOT = "MM.dd HH:mm";
   public static final String FORMAT_MD = "MM/dd";
   public static final String FORMAT_YMD_SLASH = "yyyy/MM/dd";
   public static final String FORMAT_YMD_HM_SLASH = "yyyy/MM/dd HH:mm";
   public static final String FORMAT_CN_YMD_HM = "yyyy年MM月dd日 HH:mm";
   public static final long MILLIS_PER_MINUTE = 60000L;
   public static final long MILLIS_PER_HOUR = 3600000L;
   public static final long MILLIS_PER_DAY = 86400000L;
   /**
    * A month is counted as 31 days: 31 × 86400000 = 2678400000 ms.
    */
   public static final long MILLIS_PER_MONTH = 2678400000L;
   /**
    * A year is counted as 12 such months, or 372 days, so 365 days ago is reported in months:
    * 31536000000 / 2678400000 = 11.
    */
   public static final long MILLIS_PER_YEAR = 32140800000L;

   static {
      TAG = "break";
   }

   /**
    * Each formatter is created per call, so no SimpleDateFormat instance is shared between
    * threads.
    */
   public static String formatHourMinute(long timestamp) {
      return (new SimpleDateFormat("HH:mm")).format(new Date(timestamp));
   }

   public static String formatMonthDay(long timestamp) {
      return (new SimpleDateFormat("MM月dd日")).format(new Date(timestamp));
   }

   /**
    * Calendar field 5 is DAY_OF_MONTH, and 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and
    * MILLISECOND. Setting the day to its actual minimum and zeroing these fields gives local
    * midnight on the first of the month.
    */
   public static long getMonthStartMillis(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      calendar.set(5, calendar.getActualMinimum(5));
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      return calendar.getTimeInMillis();
   }

   /**
    * Zeroes the time fields in the default zone, which gives local midnight of the same calendar
    * day.
    */
   public static long getStartOfDayMillis(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      return calendar.getTimeInMillis();
   }

   /**
    * Sets 23:59:59 but keeps the input's MILLISECOND, so the result falls between 23:59:59.000 and
    * .999.
    */
   public static long getDayEndMillis(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      calendar.set(11, 23);
      calendar.set(12, 59);
      calendar.set(13, 59);
      return calendar.getTimeInMillis();
   }

   /**
    * Compares elapsed milliseconds, not calendar days. A future timestamp gives a negative
    * difference and also returns true.
    */
   public static boolean isWithinLastDay(long timestamp) {
      return System.currentTimeMillis() - timestamp < 86400000L;
   }

   /**
    * Returns exactly 86400000 ms before now, not the start of yesterday.
    */
   public static long getYesterdayMillis() {
      return System.currentTimeMillis() - 86400000L;
   }

   public static String formatMonthDayTime(long timestamp) {
      return (new SimpleDateFormat("MM月dd日  HH:mm")).format(new Date(timestamp));
   }

   /**
    * Returns null instead of throwing when parsing fails. DateFormat.parse may stop before the end
    * of the string, so trailing text after a valid prefix can still parse.
    */
   public static Date parseDate(String strDate, String format) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      Date date = null;

      try {
         date = sdf.parse(strDate);
      } catch (ParseException var5) {
         Log.v(TAG, "parseDate failed !");
         date = null;
      }

      return date;
   }

   public static Date parseDateTime(String strDate) {
      return parseDate(strDate, "yyyy-MM-dd HH:mm:ss");
   }

   /**
    * Subtracts a fixed seven days, 7 × 86400000 = 604800000 ms, whatever the calendar boundaries.
    */
   public static long getWeekAgo(long timestamp) {
      return timestamp - 604800000L;
   }

   /**
    * Field 3 is WEEK_OF_YEAR, and first day 2 is Monday. The minimal number of days in the first
    * week stays at the locale default.
    */
   public static int getWeekOfYear(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setFirstDayOfWeek(2);
      calendar.setTime(new Date(timestamp));
      return calendar.get(3);
   }

   /**
    * Field 2 is MONTH, which Calendar counts from 0, so adding 1 gives 1 for January through 12
    * for December.
    */
   public static int getMonth(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(new Date(timestamp));
      return calendar.get(2) + 1;
   }

   /**
    * Moves to midnight first, then adds -1 to DAY_OF_MONTH, which carries into the previous month
    * or year when needed.
    */
   public static Date getYesterday(Date today) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(getStartOfDay(today));
      calendar.add(5, -1);
      return calendar.getTime();
   }

   /**
    * Field 1 is YEAR. After moving to day 1, roll(DAY_OF_MONTH, -1) wraps within the same month,
    * so day 1 becomes the last day (for example 29 in a leap-year February) before the time is
    * zeroed.
    */
   public static Date getMonthEnd(Date today) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      int year = calendar.get(1);
      int month = calendar.get(2);
      calendar.set(year, month, 1);
      calendar.roll(5, -1);
      return getStartOfDay(calendar.getTime());
   }

   /**
    * set(year, month, 1) keeps the time of day, and getStartOfDay then zeroes it.
    */
   public static Date getMonthStart(Date today) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      int year = calendar.get(1);
      int month = calendar.get(2);
      calendar.set(year, month, 1);
      return getStartOfDay(calendar.getTime());
   }

   /**
    * Gives the same 23:59:59 as getDayEndMillis, and the input's milliseconds are kept.
    */
   public static Date getDayEnd(Date today) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.set(11, 23);
      calendar.set(12, 59);
      calendar.set(13, 59);
      return calendar.getTime();
   }

   // Start of the next day minus one second.
   public static Date getLastSecondOfDay(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      calendar.add(5, 1);
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      // Zeroing the time and then subtracting one second gives exactly 23:59:59.000, because add()
      // carries the borrow back across the day boundary.
      calendar.add(13, -1);
      return calendar.getTime();
   }

   public static Date getStartOfDay(Date today) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      return calendar.getTime();
   }

   public static Date now() {
      return new Date();
   }

   /**
    * Compares both dates as yyyy-MM-dd HH:mm:ss strings, where fixed-width fields ordered from
    * year to second make string order match time order. Milliseconds are dropped, so dates within
    * the same second count as not after. Any exception is printed and yields false.
    */
   public static boolean isNotAfter(Date dateBegin, Date dateEnd) {
      boolean result = false;

      try {
         if (format2(dateBegin, "yyyy-MM-dd HH:mm:ss").compareTo(format2(dateEnd, "yyyy-MM-dd HH:mm:ss")) <= 0) {
            result = true;
         }
      } catch (Exception var4) {
         System.out.println("比较失败，原因：" + var4.getMessage());
      }

      return result;
   }

   public static Date getTodayStart() {
      long utcMillis = System.currentTimeMillis();
      // Shifts now by the zone's raw offset, truncates to a whole day, then shifts back. With
      // offset 28800000 and now 100000000: (128800000 / 86400000) × 86400000 = 86400000, and
      // subtracting the offset gives 57600000, which is local midnight. getRawOffset excludes
      // daylight-saving time.
      long todayStartUtc = (utcMillis + (long)TimeZone.getDefault().getRawOffset()) / 86400000L * 86400000L;
      long todayStartLocal = todayStartUtc - (long)TimeZone.getDefault().getRawOffset();
      return new Date(todayStartLocal);
   }

   /**
    * Returns the date unchanged when it is null or hours is negative. Fractional hours are
    * truncated to whole milliseconds, so 1.5 adds 5400000 ms.
    */
   public static Date addHours(Date date, double hours) {
      if (date != null && !(hours < 0.0)) {
         long hoursInMillis = (long)(hours * 60.0 * 60.0 * 1000.0);
         return new Date(date.getTime() + hoursInMillis);
      } else {
         return date;
      }
   }

   /**
    * Like addHours, a null date or a negative amount returns the input unchanged.
    */
   public static Date subtractHours(Date date, double hours) {
      if (date != null && !(hours < 0.0)) {
         long hoursInMillis = (long)(hours * 60.0 * 60.0 * 1000.0);
         return new Date(date.getTime() - hoursInMillis);
      } else {
         return date;
      }
   }

   /**
    * Field 11 is HOUR_OF_DAY, which runs from 0 to 23 in the default zone.
    */
   public static int getHourOfDay(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      return calendar.get(11);
   }

   public static int getMinute(long timestamp) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timestamp);
      return calendar.get(12);
   }

   public static String formatDate(long date) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      return sdf.format(new Date(date));
   }

   public static String formatChineseDate(long date) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
      return sdf.format(new Date(date));
   }

   public static String formatDateTime(long dateTimeL) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      return sdf.format(new Date(dateTimeL));
   }

   public static String formatNow(String format) {
      return format2(new Date(), format);
   }

   /**
    * The SimpleDateFormat constructor throws IllegalArgumentException for an invalid pattern.
    */
   public static String format2(Date now, String format) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.format(now);
   }

   public static String formatWithPattern(long dateTimeL, String pattern) {
      SimpleDateFormat sdf = new SimpleDateFormat(pattern);
      return sdf.format(new Date(dateTimeL));
   }

   /**
    * Clears the list and fills it with midnight of each day from Monday through Sunday of the week
    * that contains today, counted from Monday. Field 7 is DAY_OF_WEEK, set to Monday after Monday
    * is made the first day. A null list is left untouched.
    */
   public static void fillWeekDates(Date today, List<Date> week) {
      if (week != null) {
         week.clear();
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(today);
         int firstDayOfWeek = 2;
         calendar.setFirstDayOfWeek(firstDayOfWeek);
         int firstDayOflastWeek = calendar.getFirstDayOfWeek();
         calendar.set(7, firstDayOflastWeek);

         for(int i = 0; i < 7; ++i) {
            week.add(getStartOfDay(calendar.getTime()));
            calendar.add(5, 1);
         }
      }

   }

   /**
    * Inserts each day at index 0 while stepping backwards, so the list ends in ascending order,
    * starting six days before today and ending with today's midnight.
    */
   public static void fillLastSevenDays(Date today, List<Date> week) {
      if (week != null) {
         week.clear();
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(today);

         for(int i = 0; i < 7; ++i) {
            week.add(0, getStartOfDay(calendar.getTime()));
            calendar.add(5, -1);
         }
      }

   }

   /**
    * Takes seconds and converts them to milliseconds before subtracting from now. The checks run
    * from the largest unit down with strict >, and counts are truncated: 5400000 ms ago exceeds
    * 3600000 and gives 1 with the hours suffix. Zero returns null, and differences up to one
    * minute, or future times, give the just-now text.
    */
   public static String getTimeAgoFromSeconds(long chatTime) {
      if (chatTime == 0L) {
         return null;
      } else {
         Date nowDate = new Date();
         long diff = nowDate.getTime() - chatTime * 1000L;
         if (diff > 32140800000L) {
            return diff / 32140800000L + "年前";
         } else if (diff > 2678400000L) {
            return diff / 2678400000L + "个月前";
         } else if (diff > 86400000L) {
            return diff / 86400000L + "天前";
         } else if (diff > 3600000L) {
            return diff / 3600000L + "个小时前";
         } else {
            return diff > 60000L ? diff / 60000L + "分钟前" : "刚刚";
         }
      }
   }

   /**
    * Uses the same thresholds as getTimeAgoFromSeconds but takes a Date in milliseconds, and null
    * returns null.
    */
   public static String getTimeAgo(Date chatTime) {
      if (chatTime == null) {
         return null;
      } else {
         Date nowDate = new Date();
         long diff = nowDate.getTime() - chatTime.getTime();
         if (diff > 32140800000L) {
            return diff / 32140800000L + "年前";
         } else if (diff > 2678400000L) {
            return diff / 2678400000L + "个月前";
         } else if (diff > 86400000L) {
            return diff / 86400000L + "天前";
         } else if (diff > 3600000L) {
            return diff / 3600000L + "个小时前";
         } else {
            return diff > 60000L ? diff / 60000L + "分钟前" : "刚刚";
         }
      }
   }

   /**
    * Takes seconds. A negative difference marks the past and is negated, so both directions share
    * one ladder of thresholds: 259200000 ms ahead gives 3 with the days-later suffix. Within a
    * minute, past and future get different words.
    */
   public static String getRelativeTime(long timeStamp) {
      if (timeStamp == 0L) {
         return null;
      } else {
         Date nowDate = new Date();
         long diff = timeStamp * 1000L - nowDate.getTime();
         boolean past = false;
         if (diff < 0L) {
            past = true;
            diff *= -1L;
         }

         if (diff > 32140800000L) {
            return past ? diff / 32140800000L + "年前" : diff / 32140800000L + "年后";
         } else if (diff > 2678400000L) {
            return past ? diff / 2678400000L + "个月前" : diff / 2678400000L + "个月后";
         } else if (diff > 86400000L) {
            return past ? diff / 86400000L + "天前" : diff / 86400000L + "天后";
         } else if (diff > 3600000L) {
            return past ? diff / 3600000L + "个小时前" : diff / 3600000L + "个小时后";
         } else if (diff > 60000L) {
            return past ? diff / 60000L + "分钟前" : diff / 60000L + "分钟后";
         } else {
            return past ? "刚刚" : "准备";
         }
      }
   }

   /**
    * Before the start, shows whole days left, or whole hours when under a day, or whole minutes
    * when under an hour, all truncated. So 90 minutes gives 1 hour and 30 seconds gives 0 minutes.
    * From the start (inclusive) to the end (exclusive) it reports in progress, and otherwise
    * ended.
    */
   public static String getCountdownText(long startTimeMillis, long endTimeMillis) {
      long currentTimeMillis = System.currentTimeMillis();
      if (startTimeMillis > currentTimeMillis) {
         long diff = startTimeMillis - currentTimeMillis;
         int days = (int)(diff / 86400000L);
         if (days < 1) {
            int hours = (int)(diff / 3600000L);
            if (hours < 1) {
               int minutes = (int)(diff / 60000L);
               return "还剩" + minutes + "分";
            } else {
               return "还剩" + hours + "小时";
            }
         } else {
            return "还剩" + days + "天";
         }
      } else if (startTimeMillis <= currentTimeMillis && currentTimeMillis < endTimeMillis) {
         return "正在进行中";
      } else {
         return "已经结束";
      }
   }

   /**
    * Endpoints count as inside, because matching millisecond values return true before the strict
    * after/before test. If begin is later than end, only an exact endpoint match returns true, and
    * a null argument throws NullPointerException.
    */
   public static boolean isBetween(Date nowTime, Date beginTime, Date endTime) {
      if (nowTime.getTime() != beginTime.getTime() && nowTime.getTime() != endTime.getTime()) {
         Calendar date = Calendar.getInstance();
         date.setTime(nowTime);
         Calendar begin = Calendar.getInstance();
         begin.setTime(beginTime);
         Calendar end = Calendar.getInstance();
         end.setTime(endTime);
         return date.after(begin) && date.before(end);
      } else {
         return true;
      }
   }
}
