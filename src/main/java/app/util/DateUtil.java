/*
 * Static helpers for formatting, parsing and measuring dates, using the device's default time zone
 * and locale through Calendar and SimpleDateFormat. They cover day and month boundaries,
 * relative-time text that buckets a millisecond difference by the fixed lengths defined below,
 * list fillers for week views, and thin format and parse wrappers. Each formatting call builds its
 * own SimpleDateFormat, so no formatter is shared between threads. Parse failures yield null
 * rather than an exception.
 */
package app.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtil {

    public static final String TAG = "try";


    // 日期时间格式，用于日期格式化和日期解析
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    // 日期时间格式，精确到秒
    public static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    // 日期格式，用于日期格式化和日期解析
    public static final String FORMAT_DATE = "yyyy-MM-dd";

    public static final String FORMAT_DATE_SLASH = "yyyy/MM/dd";
    // 日期时间格式，中文，用于日期格式化和日期解析
    public static final String FORMAT_CN_DATE_TIME = "yyyy年MM月dd日 HH:mm";
    // 日期时间格式，用于日期格式化和日期解析
    public static final String FORMAT_SLASH_DATE_TIME = "yyyy/MM/dd HH:mm";
    // 年月格式
    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";

    public static final String FORMAT_MD_HM_DOT = "MM.dd HH:mm";

    public static final String FORMAT_MD_HM = "MM/dd HH:mm";

    public static final String FORMAT_MD = "MM/dd";

    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_TIME_SECONDS = "HH:mm:ss";
    //时间长度
    public static final long ONE_MINUTE = 60L * 1000L;
    public static final long ONE_HOUR = 60L * 60L * 1000L;
    public static final long ONE_DAY = 24L * 60 * 60 * 1000L;
    /**
     * Months are fixed at 31 days and years at 12 such months (372 days), so relative-time buckets
     * are approximate: 40 days reads as one month.
     */
    public static final long ONE_MONTH = 31L * 24 * 60 * 60 * 1000L;
    public static final long ONE_YEAR = 12L * 31 * 24 * 60 * 60 * 1000L;

    public static boolean isWithinOneDay(long timeMill) {
        // A future timestamp gives a negative difference and also counts as within one day.
        return System.currentTimeMillis() - timeMill < ONE_DAY;
    }

    public static int getHourOfDay(long timeMill) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMill);
        // Returns 0 to 23 in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String formatFullTime(long dateL) {
        return new SimpleDateFormat(FORMAT_FULL).format(new Date(dateL));
    }

    public static String formatDate(long dateL) {
        return new SimpleDateFormat(FORMAT_DATE).format(new Date(dateL));
    }


    /**
     * 时间戳转逝去时间
     *
     * @param mis 秒为单位
     */
    public static String getTimeAgoBySeconds(long mis) {
        // Zero is treated as no time and yields null.
        if (mis == 0) {
            return null;
        }
        mis = mis * 1000;
        Date newDate = new Date();
        // Buckets use strict comparisons, largest first. For a time 90 minutes ago the difference
        // is 5,400,000 ms, which exceeds ONE_HOUR but not ONE_DAY, giving 5,400,000 / 3,600,000 =
        // 1 hour. Exactly 60,000 ms, or any future time, falls through to the final branch.
        long difference = newDate.getTime() - mis;
        if (difference > ONE_YEAR) {
            long value = difference / ONE_YEAR;
            return value + "年前";
        } else if (difference > ONE_MONTH) {
            long value = difference / ONE_MONTH;
            return value + "个月前";
        } else if (difference > ONE_DAY) {
            long value = difference / ONE_DAY;
            return value + "天前";
        } else if (difference > ONE_HOUR) {
            long value = difference / ONE_HOUR;
            return value + "个小时前";
        } else if (difference > ONE_MINUTE) {
            long value = difference / ONE_MINUTE;
            return value + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 日期转逝去时间
     */
    public static String getTimeAgo(Date date) {
        if (date == null) {
            return null;
        }
        Date now = new Date();
        // Uses the same buckets as getTimeAgoBySeconds, but the input is already a Date in
        // milliseconds.
        long difference = now.getTime() - date.getTime();
        if (difference > ONE_YEAR) {
            long value = difference / ONE_YEAR;
            return value + "年前";
        } else if (difference > ONE_MONTH) {
            long value = difference / ONE_MONTH;
            return value + "个月前";
        } else if (difference > ONE_DAY) {
            long value = difference / ONE_DAY;
            return value + "天前";
        } else if (difference > ONE_HOUR) {
            long value = difference / ONE_HOUR;
            return value + "个小时前";
        } else if (difference > ONE_MINUTE) {
            long value = difference / ONE_MINUTE;
            return value + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 时间戳转相对时间(之前或之后)
     *
     * @param mis 秒为单位
     */
    public static String getRelativeTime(long mis) {
        if (mis == 0) {
            return null;
        }
        mis = mis * 1000;
        Date newDate = new Date();
        // A positive difference means the time lies ahead. A negative one is flipped and marked as
        // past, so both directions share one set of buckets.
        long difference = mis - newDate.getTime();
        boolean isAgo = false;
        if (difference < 0) {
            difference = -difference;
            isAgo = true;
        }
        if (difference > ONE_YEAR) {
            long value = difference / ONE_YEAR;
            String temp = value + "年";
            if (isAgo) {
                temp += "前";
            } else {
                temp += "后";
            }
            return temp;
        } else if (difference > ONE_MONTH) {
            long value = difference / ONE_MONTH;
            String temp = value + "个月";
            if (isAgo) {
                temp += "前";
            } else {
                temp += "后";
            }
            return temp;
        } else if (difference > ONE_DAY) {
            long value = difference / ONE_DAY;
            String temp = value + "天";
            if (isAgo) {
                temp += "前";
            } else {
                temp += "后";
            }
            return temp;
        } else if (difference > ONE_HOUR) {
            long value = difference / ONE_HOUR;
            String temp = value + "个小时";
            if (isAgo) {
                temp += "前";
            } else {
                temp += "后";
            }
            return temp;
        } else if (difference > ONE_MINUTE) {
            long value = difference / ONE_MINUTE;
            String temp = value + "分钟";
            if (isAgo) {
                temp += "前";
            } else {
                temp += "后";
            }
            return temp;
        } else {
            // Within a minute the text depends only on direction: past gives one fixed word and
            // future another.
            if (isAgo) {
                return "刚刚";
            } else {
                return "准备";
            }
        }
    }

    /**
     * 从毫秒时间戳中获取时间的分钟
     */
    public static int getMinute(long timeMill) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMill);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获取下一天的一秒前的时间
     */
    public static Date getEndOfNextDay(Date thisDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        // Moves to the next day's midnight and then steps back one second. The result is 23:59:59
        // on the same calendar day as thisDay: any time on day D becomes D+1 00:00:00, then D
        // 23:59:59.
        cal.add(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.SECOND, -1);
        return cal.getTime();
    }

    /**
     * 按小时增加一个时间
     */
    public static Date addHours(Date date, double hours) {
        // Null dates and negative hours return the input unchanged.
        if (null == date || hours < 0) {
            return date;
        }
        // Fractional hours are converted before truncation: 1.5 hours adds 5,400,000 ms.
        long millis = (date.getTime() + (long) (hours * 60 * 60 * 1000));
        return new Date(millis);
    }

    /**
     * 将时间戳转为月日,如 08月09日
     */
    public static String formatMonthDay(long dateL) {
        return new SimpleDateFormat("MM月dd日").format(new Date(dateL));
    }

    /**
     * 获取当天的开始时间(当天的00:00)的时间戳
     */
    public static long getDayStartMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getYesterdayMillis() {
        // Exactly 86,400,000 ms before now; the product fits in int arithmetic before it is
        // widened.
        return System.currentTimeMillis() - 24 * 60 * 60 * 1000;
    }

    /**
     * 获取某日期的0点时刻
     */
    public static Date getDayStart(Date thisDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }


    public static String formatMonthDayTime(long dateL) {
        return new SimpleDateFormat("MM月dd日  HH:mm").format(new Date(dateL));
    }

    public static String formatChineseDate(long dateL) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(dateL));
    }

    public static boolean isBeforeOrEqual(Date at1, Date at2) {
        boolean flag = false;
        try {
            String at1_str = format3(at1, "yyyy-MM-dd HH:mm:ss");
            String at2_str = format3(at2, "yyyy-MM-dd HH:mm:ss");
            // Fixed-width, zero-padded fields make string order match time order, so this compares
            // to the second and ignores milliseconds. Any exception, such as one from a null date,
            // leaves the result false.
            int flag_int = at1_str.compareTo(at2_str);
            if (flag_int <= 0) {
                flag = true;
            }
        } catch (Exception e) {
            System.out.println("比较失败，原因：" + e.getMessage());
        }
        return flag;
    }

    /**
     * 格式化日期时间
     *
     * @param strDate 字符串日期时间("yyyy-MM-dd HH:mm:ss")
     * @return Date 日期对象
     */
    public static Date parseDateTime(String strDate) {

        Date ret = null;
        DateFormat dateFormat = new SimpleDateFormat(FORMAT_FULL);
        try {
            ret = dateFormat.parse(strDate);
        } catch (ParseException e) {
            Log.v(TAG, "parseDate failed !");
        }
        // Null when parsing fails.
        return ret;
    }

    /**
     * 获取时刻的周序号
     */
    public static int getWeekOfYear(long timeMill) {
        Calendar calendar = Calendar.getInstance();
        // Weeks start on Monday. The minimum number of days in the first week still comes from the
        // default locale, and that decides how weeks at the year boundary are numbered.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date(timeMill));
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 格式化日期
     *
     * @param strDate   字符串日期时间(String)
     * @param formatStr 格式字符串
     * @return Date 日期对象
     */
    public static Date parseDate(String strDate, String formatStr) {
        Date ret = null;
        DateFormat dateFormat = new SimpleDateFormat(formatStr);
        try {
            ret = dateFormat.parse(strDate);
        } catch (ParseException e) {
            Log.v(TAG, "parseDate failed !");
        }
        return ret;
    }

    public static Date getTodayStart() {
        // Shifts epoch time by the zone's raw offset, floors to a whole multiple of 86,400,000,
        // then shifts back. With a +8 h raw offset (28,800,000 ms), any moment of a local day maps
        // to that day's 00:00 local time. Only the raw offset is used, so daylight-saving changes
        // do not enter.
        long daysmese = 86400000;
        // Use the local time zone to start the day.
        long startDaymese = (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / daysmese * daysmese
                - TimeZone.getDefault().getRawOffset();
        return new Date(startDaymese);
    }

    public static Date getYesterday(Date thisDay) {
        Calendar cal = Calendar.getInstance();
        // Starts from the day's midnight, so the result is 00:00 of the previous day.
        cal.setTime(getDayStart(thisDay));
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * 按指定格式格式化时间戳
     */
    public static String formatTime(long dateL, String formatStr) {
        return new SimpleDateFormat(formatStr).format(new Date(dateL));
    }

    public static long getWeekAgoMillis(long timeNow) {
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 still fits in an int before it is subtracted from
        // the long.
        return timeNow - 7 * 24 * 60 * 60 * 1000;
    }

    /**
     * 返回描述倒计时的文字，未开始时一小时以内的为“还剩x分”
     * 一天以内的为“还剩x小时”，一天以上的为“还剩x天”
     * 已开始未结束的为“正在进行中”，否则为“已经结束”
     *
     * @param startTime 开始时间。
     * @param endTime   结束时间。
     */
    public static String getCountdownText(long startTime, long endTime) {
        long timeNow = System.currentTimeMillis();
        // The unit is chosen by truncated whole days, then hours. A start 90 minutes away gives 0
        // days and 1 hour, so the text shows one hour; 50 minutes gives 0 hours and shows 50
        // minutes.
        if (startTime > timeNow) {
            long diff = startTime - timeNow;
            int diffDay = (int) (diff / (24 * 60 * 60 * 1000));
            if (diffDay < 1) {
                int diffHour = (int) (diff / (60 * 60 * 1000));
                if (diffHour < 1) {
                    return "还剩" + (int) (diff / (60 * 1000)) + "分";
                } else {
                    return "还剩" + diffHour + "小时";
                }
            } else {
                return "还剩" + diffDay + "天";
            }
        } else {
            // Once started, any time before endTime is in progress; endTime itself and later count
            // as ended.
            if (startTime <= timeNow && timeNow < endTime) {
                return "正在进行中";
            } else {
                return "已经结束";
            }
        }
    }

    public static boolean isInRange(Date d, Date start, Date end) {
        // Both bounds are inclusive. The exact-equality check is needed because Calendar's after
        // and before are strict.
        if (d.getTime() == start.getTime() || d.getTime() == end.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(d);

        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(start);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(end);

        if (date.after(beginTime) && date.before(endTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取某日期所在月的最后一天0点时刻
     */
    public static Date getMonthEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // From day 1, rolling back one day wraps within the same month to its last day: day 1 of a
        // 30-day month becomes day 30. Roll never changes the month. getDayStart then clears the
        // time of day kept from the input.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return getDayStart(calendar.getTime());
    }

    /**
     * 从毫秒时间戳中获取时间的月份
     */
    public static int getMonth(long timeMill) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMill));
        return calendar.get(Calendar.MONTH) + 1; // calendar.get(Calendar.MONTH) 从0开始计数,0代表1月
    }

    /**
     * 获取某日期所在月的开始时间(当月的第一天0点时刻)的时间戳
     */
    public static long getMonthStartMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The actual minimum day of month is 1 in the Gregorian calendar, so this lands on the
        // first.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取某日期所在月的开始时间(1日0点时刻)
     */
    public static Date getMonthStart(Date thisDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        // Setting year, month and day keeps the time of day, which getDayStart then clears.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        return getDayStart(cal.getTime());
    }


    /**
     * 填充以该日期结尾的七天日期列表
     */
    public static void fillWeekDays(Date thisDay, List<Date> listWeek) {
        if (listWeek == null) {
            return;
        }
        // The list is cleared and refilled in place. Each day is inserted at index 0 while
        // stepping back, so the list runs oldest first and ends with thisDay's midnight.
        listWeek.clear();

        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        for (int i = 0; i < 7; i++) {
            listWeek.add(0, getDayStart(cal.getTime()));
            cal.add(Calendar.DATE, -1);
        }
    }

    /**
     * 填充一周日期列表
     */
    public static void fillWeekFromMonday(Date thisDay, List<Date> listWeek) {
        if (listWeek == null) {
            return;
        }
        listWeek.clear();
        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        cal.setFirstDayOfWeek(Calendar.MONDAY);// 将第一天设置为周一
        // With Monday as the first day, setting DAY_OF_WEEK moves to the Monday of the same week,
        // so a Sunday maps back six days rather than forward one.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            listWeek.add(getDayStart(cal.getTime()));
            cal.add(Calendar.DATE, 1);
        }
    }

    public static String formatNow(String strFormat) {
        return format3(new Date(), strFormat);
    }

    /**
     * 获取当天的结束时间(当天的23:59:59)时刻的时间戳
     */
    public static long getDayEndMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds are left as in the input, so the result is 23:59:59 plus the input's
        // millisecond part.
        return calendar.getTimeInMillis();
    }

    /**
     * 按小时递减一个时间
     */
    public static Date subtractHours(Date date, double hours) {
        if (null == date || hours < 0) {
            return date;
        }
        // Mirrors addHours but subtracts; negative hours and null return the input unchanged.
        long millis = (date.getTime() - (long) (hours * 60 * 60 * 1000));
        return new Date(millis);
    }

    /**
     * 将时间戳转为时间格式 如09:40
     */
    public static String formatTimeOfDay(long dateL) {
        return new SimpleDateFormat(FORMAT_TIME).format(new Date(dateL));
    }


    public static Date now() {
        return new Date();
    }

    public static Date getDayEnd(Date thisDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(thisDay);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // As with getDayEndMillis, milliseconds are kept from the input.
        return cal.getTime();
    }

    public static String format3(Date date, String strFormat) {
        // A new formatter per call, since SimpleDateFormat holds mutable state and is not safe to
        // share across threads.
        SimpleDateFormat formater = new SimpleDateFormat(strFormat);
        return formater.format(date);
    }
}
