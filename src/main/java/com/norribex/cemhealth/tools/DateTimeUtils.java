/*
 * Formats, parses and shifts dates for display, using SimpleDateFormat and Calendar in the
 * device's default time zone and locale. The relative-time helpers subtract a timestamp from the
 * current clock and pick the largest unit constant that the gap exceeds. formatFriendly(long) and
 * formatFriendly2 take epoch seconds, while the format and day helpers take milliseconds. The week
 * and month helpers clamp each date they return to local midnight through getOneDayStart. No state
 * is shared besides constants, and every call builds its own formatter or Calendar.
 */
package com.norribex.cemhealth.tools;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * Pattern strings meant for the formater argument of formatDateTime, parseDate and
     * getCurrentDate; MM is month, mm is minute and HH is the 24-hour clock.
     */
    public static final String DF_HH_MM = "HH:mm";
    public static final String MM_DD_HH_MM = "MM.dd HH:mm";
    public static final String MM_DD = "MM/dd";
    public static final String MM_DD_HH_MM2 = "MM/dd HH:mm";
    public static final String DF_HH_MM_SS = "HH:mm:ss";
    public static final String DF_YYYY_MM = "yyyy-MM";
    public static final String DF_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DF_YYYY_MM_DD_2 = "yyyy/MM/dd";
    public static final String DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String DF_YYYY_MM_DD_HH_MM_CHINA = "yyyy年MM月dd日 HH:mm";

    public static final String DF_YYYY_MM_DD_HH_MM_2 = "yyyy/MM/dd HH:mm";
    public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private final static String TAG = DateTimeUtils.class.getSimpleName();

    /**
     * 分钟
     */
    private static final long minute = 60 * 1000L;
    /**
     * 小时
     */
    private static final long hour = 60 * minute;
    /**
     * 天
     */
    private static final long day = 24 * hour;
    /**
     * 月
     */
    private static final long month = 31 * day;
    /**
     * 年
     */
    private static final long year = 12 * month;

    /**
     * 返回文字描述的日期
     *
     * @param date
     * @return
     */
    public static String formatFriendly(Date date) {

        // A null date yields null, not a text, so callers must handle a missing result.
        if (date == null) {
            return null;
        }
        // A positive diff means the date lies in the past; a future date gives a negative diff,
        // passes no check and falls through to the "just now" text.
        long diff = new Date().getTime() - date.getTime();
        long r = 0;

        // Units are tested from largest down with strict >, where month is 31 days and year is 12
        // of those (372 days). A diff of exactly 3,600,000 ms is not > hour, so it reads "60分钟前",
        // while 3,600,001 reads "1个小时前". Division truncates, so 47 hours gives "1天前".
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Two-sided variant of formatFriendly(long): it takes epoch seconds, treats 0 as unset and
     * returns null for it.
     */
    public static String formatFriendly2(long date1) {
        if (date1 == 0) {
            return null;
        }
        long date = date1 * 1000;
        // Here the sign is target minus now, the reverse of formatFriendly, so a positive diff
        // means the time is still ahead.
        long diff = date - new Date().getTime();
        long r = 0;
        boolean a = false;
        // a marks a past time; diff is made positive so one set of thresholds serves both
        // directions, with a choosing the "ago" suffix (前) or the "later" suffix (后).
        if (diff < 0) {
            a = true;
            diff *= -1;
        }

        if (diff > year) {
            r = (diff / year);
            if (a) {
                return r + "年前";
            } else {
                return r + "年后";
            }
        }
        if (diff > month) {
            r = (diff / month);
            if (a) {
                return r + "个月前";
            } else {
                return r + "个月后";
            }
        }
        if (diff > day) {
            r = (diff / day);
            if (a) {
                return r + "天前";
            } else {
                return r + "天后";
            }
        }
        if (diff > hour) {
            r = (diff / hour);
            if (a) {
                return r + "个小时前";
            } else {
                return r + "个小时后";
            }
        }
        if (diff > minute) {
            r = (diff / minute);
            if (a) {
                return r + "分钟前";
            } else {
                return r + "分钟后";
            }
        }
        // Less than a minute away: a past time gives "刚刚" and a future one gives "准备".
        if (a) {
            return "刚刚";
        } else {
            return "准备";
        }
    }

    /**
     * 返回文字描述的日期
     *
     * @param date1
     * @return
     */
    public static String formatFriendly(long date1) {
        // Zero counts as no timestamp; any other value is read as epoch seconds and scaled to
        // milliseconds below.
        if (date1 == 0) {
            return null;
        }
        long date = date1 * 1000;
        long diff = new Date().getTime() - date;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    public static String formatDateTime(long dateL) {
        // Month and day with Chinese unit marks, then two spaces before the 24-hour time.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日  HH:mm");
        return df.format(new Date(dateL));
    }

    public static String formatDateTime1(long dateL) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date(dateL));
    }


    /**
     * formater must be a valid SimpleDateFormat pattern, or the constructor throws
     * IllegalArgumentException.
     */
    public static String formatDateTime(long dateL, String formater) {
        SimpleDateFormat df = new SimpleDateFormat(formater);
        return df.format(new Date(dateL));
    }

    public static String formatDateTime(Date date, String formater) {
        SimpleDateFormat df = new SimpleDateFormat(formater);
        return df.format(date);
    }

    /**
     * Expects DF_YYYY_MM_DD_HH_MM_SS text; a ParseException is logged at verbose level and null is
     * returned, so callers must null-check.
     */
    public static Date parseDate(String strDate) {
        DateFormat formatter = new SimpleDateFormat(
                DF_YYYY_MM_DD_HH_MM_SS);
        try {
            return formatter.parse(strDate);
        } catch (ParseException e) {
            Log.v(TAG, "parseDate failed !");
        }
        return null;
    }

    public static Date parseDate(String strDate, String formater) {
        DateFormat formatter = new SimpleDateFormat(formater);
        try {
            return formatter.parse(strDate);
        } catch (ParseException e) {
            Log.v(TAG, "parseDate failed !");
        }
        return null;
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getCurrentDate(String formater) {
        return formatDateTime(new Date(), formater);
    }

    /**
     * 比较日期早晚
     *
     * @param target1
     * @param target2
     * @return 返回值为true如果target2 >= target1（比较出错时返回false）,否则返回false
     */
    public static boolean compareDate(Date target1, Date target2) {
        // Both dates are rendered to second precision and compared as text; with fixed-width
        // fields, text order matches time order. Milliseconds are dropped, so two dates within the
        // same second compare equal and give true.
        boolean result = false;
        try {
            String date1 = formatDateTime(target1, DF_YYYY_MM_DD_HH_MM_SS);
            String date2 = formatDateTime(target2, DF_YYYY_MM_DD_HH_MM_SS);
            if (date1.compareTo(date2) <= 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {

            // Any exception while formatting or comparing is printed to standard output, and
            // result stays false.
            System.out.println("比较失败，原因：" + e.getMessage());
        }
        return result;
    }

    /**
     * 为时间添加小时
     *
     * @param target
     * @param hour
     * @return
     */
    public static Date addDateTime(Date target, double hour) {

        // A null target or negative hours returns target unchanged. Fractional hours work: 1.5
        // gives 5,400,000 ms, and the cast truncates any sub-millisecond part.
        if (target == null || hour < 0) {
            return target;
        }
        return new Date(target.getTime() + (long) (hour * 60 * 60 * 1000));
    }


    /**
     * 为时间减去小时
     *
     * @param target
     * @param hour
     * @return
     */
    public static Date subDateTime(Date target, double hour) {

        // Same guard and conversion as addDateTime, with the offset subtracted.
        if (target == null || hour < 0) {
            return target;
        }
        return new Date(target.getTime() - (long) (hour * 60 * 60 * 1000));
    }

    public static String formatDateTime2(long dateL) {
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        return df.format(new Date(dateL));
    }

    /**
     * creategroup is the start and affirmtherectime the end, both epoch milliseconds; the result
     * is a countdown before the start, a running text between them, and an ended text after.
     */
    public static String getTime(long creategroup, long affirmtherectime) {
        long a = System.currentTimeMillis();
        if (creategroup > a) {
            long b = creategroup - a;
            // Int casts truncate. For b = 5,400,000 (90 minutes) days is 0 and hours is 1, giving
            // "还剩1小时"; for b = 1,800,000 hours is 0, giving "还剩30分".
            int c = (int) (b / 86400000);
            if (c < 1) {
                c = (int) (b / 3600000);
                if (c < 1) {
                    return "还剩" + (int) (b / 60000) + "分";
                } else {
                    return "还剩" + c + "小时";
                }

            } else {
                return "还剩" + c + "天";
            }

        } else if (creategroup <= a && a < affirmtherectime) {
            // Reached when now is at or after the start and strictly before the end.
            return "正在进行中";
        } else {
            return "已经结束";
        }
    }

    public static String formatDateTime3(long dateL) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        return df.format(new Date(dateL));
    }

    public static String formatDateTime4(long dateL) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(new Date(dateL));
    }

    public static String formatDateTimeMS(long dateL) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date(dateL));
    }

    /**
     * 判断当前时间在时间区间内
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean isEffectiveDate(Date nowTime, Date beginTime,
                                          Date endTime) {
        // Matching either bound counts as inside, which makes the range inclusive, since the
        // after/before test below is strict. All three dates must be non-null.
        if (nowTime.getTime() == beginTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回当日的0点时间
     */
    public static Date getZeroTime() {
        // Adding the raw offset makes integer division by a day floor to local midnight, and
        // subtracting it converts back. At UTC+8 (28,800,000 ms), 20:00 UTC becomes 04:00 of the
        // next local day, floors to that midnight and returns 16:00 UTC.
        long now = (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / (24 * 3600 * 1000)
                * (24 * 3600 * 1000) - TimeZone.getDefault().getRawOffset();
        return new Date(now);
    }

    public static boolean isToday(long oldTime) {
        // Tests for the last 24 hours, not the calendar day: 23 hours ago counts even if that was
        // yesterday, and any future time also returns true.
        return (System.currentTimeMillis() - oldTime) < 24 * 3600 * 1000;
    }

    /**
     * Fills listWeek with the seven local midnights ending on d's day; a null list returns without
     * work.
     */
    public static void getWeekLastDay(Date d, List<Date> listWeek) {
        if (listWeek == null) {
            return;
        }
        listWeek.clear();

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        for (int i = 0; i < 7; i++) {
            // Inserting at index 0 while stepping back one day keeps the list ascending, with d's
            // day last.
            listWeek.add(0, getOneDayStart(c.getTime()));
            c.add(Calendar.DATE, -1);
        }
    }

    public static void getWeekToDay(Date d, List<Date> listWeek) {
        if (listWeek == null) {
            return;
        }
        // Cleared first so the list holds only the seven results.
        listWeek.clear();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(d);
        // 将每周第一天设为星期一，默认是星期天

        calendar1.setFirstDayOfWeek(Calendar.MONDAY);

        // The first day is set before DAY_OF_WEEK, so the calendar moves to the Monday of d's
        // week, and a Sunday maps back to the Monday before it.
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.getFirstDayOfWeek());

        for (int i = 0; i < 7; i++) {
            listWeek.add(getOneDayStart(calendar1.getTime()));
            calendar1.add(Calendar.DATE, 1);
        }
    }

    public static Date getMouthStartDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // set(year, month, 1) keeps the time of day, which getOneDayStart then clears.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        return getOneDayStart(c.getTime());
    }

    public static Date getMouthEndDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        // roll changes only the day within the month, so stepping back from day 1 wraps to the
        // month's last day (1 February goes to 29 February in a leap year) without touching month
        // or year.
        c.roll(Calendar.DATE, -1);
        return getOneDayStart(c.getTime());
    }

    public static Date getOneDayStart(Date realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static long getOneDayStart(long realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(realTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Date getOneDayEnd(Date realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realTime);
        // Fields from hour down to second are fixed; milliseconds keep the input's value.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }


    public static long getOneDayEnd(long realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(realTime);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }

    public static Date getOneDayEnd2(Date realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realTime);
        // Adding the day before clearing lets month and year ends carry over; next midnight minus
        // one second gives 23:59:59.000 of realTime's day.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    public static Date getLastDayStart(Date realTime) {
        Calendar calendar = Calendar.getInstance();
        // Local midnight of realTime's day, moved back one day.
        calendar.setTime(getOneDayStart(realTime));
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    public static long get24HLastTime() {
        // 24 * 3600 * 1000 = 86,400,000 fits in int before it is widened.
        return System.currentTimeMillis() - 24 * 3600 * 1000;
    }

    /**
     * 获取一年中的周数
     *
     * @return int
     */
    public static int getCurrentWeekOfYear(long createTime) {
        Calendar c = Calendar.getInstance();
        // 2 is Calendar.MONDAY, so weeks start on Monday when WEEK_OF_YEAR is computed.
        c.setFirstDayOfWeek(2);
        // 参照设定时间，用于获取时间信息
        c.setTime(new Date(createTime));
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    public static int getCurrentMonth(long createTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(createTime));
        // Calendar.MONTH is zero-based, so +1 gives 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }


    /**
     * 获取时间戳中的小时数
     *
     * @param millis
     * @return
     */
    public static int getTimeHour(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // HOUR_OF_DAY runs 0 to 23 in the default zone.
        return c.get(c.HOUR_OF_DAY);
    }

    /**
     * 获取时间戳中的分钟数
     *
     * @param millis
     * @return
     */
    public static int getTimeMinute(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(c.MINUTE);
    }

    // 获得当月第一天0点0分0秒
    public static long getMouthStart(long realTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(realTime);
        // 指示一个月中的某天。
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        // The day was already set to the month's minimum, 1 in the Gregorian calendar; the time
        // fields are cleared next.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();

    }

    /**
     * 据时间获得7天前的时间
     */
    public static long getSevenDayAgoTime(long timestamp) {
        // 60*60*1000*24*7 = 604,800,000, which still fits in int arithmetic before the subtraction
        // widens it.
        long time = timestamp - 60 * 60 * 1000 * 24 * 7;
        return time;
    }

}
