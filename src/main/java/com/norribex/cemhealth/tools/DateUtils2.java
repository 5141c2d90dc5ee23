/*
 * Computes calendar boundaries, shifted dates and lists of dates for day, week and month views,
 * mostly through one shared Calendar field that the constructor sets to a Monday-first week. Most
 * methods call setTime on that field and then change it, so each call leaves the field at its own
 * result. fillMonthDates relies on the state that daysInMonth leaves behind. collectDates and
 * computePeriodDates fill the two list fields in place and return those same lists. getFirstDate,
 * getLastDate, millisFromFirst and isSamePeriod read the dates list, so they see whatever the last
 * collectDates call left. getInstance is synchronized; the other methods are not.
 */
package com.norribex.cemhealth.tools;

import holder.UploadStatusHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * Shared by most methods, and each call overwrites its time. Its first day of week (Monday
     * from the constructor) drives getFirstDayOfWeek, startOfWeek, endOfWeek and fillWeekDays.
     */
    public Calendar calendar;
    public static DateUtils2 instance;
    public DateUtils2() {
        calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        dates = new ArrayList<Date>();
        rangeDates = new ArrayList<Date>();
    }

    /**
     * Creates the shared object on first call; synchronized keeps two concurrent first calls from
     * making two objects. The public constructor can still create separate ones.
     */
    public static synchronized DateUtils2 getInstance() {
        if (instance == null) {
            instance = new DateUtils2();
        }
        return instance;
    }

    /**
     * Filled by collectDates and read by getFirstDate, getLastDate, millisFromFirst and
     * isSamePeriod; it stays empty until collectDates or getDates runs.
     */
    public ArrayList<Date> dates;
    /**
     * Filled by computePeriodDates. The returned list is this field, so the next call clears and
     * refills the list an earlier caller holds.
     */
    public ArrayList<Date> rangeDates;

    public Date startOfYear(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * Returns the gap in milliseconds from the first collected date, negative when date is
     * earlier; -1 comes back when date is null or nothing has been collected.
     */
    public long millisFromFirst(Date date) {
        if (date != null && dates.size() > 0) {
            return date.getTime() - (dates.get(0)).getTime();
        }
        return -1;
    }

    /**
     * UP moves back one year and Down moves forward one. Calendar.add keeps the day valid, so 29
     * February shifted by a year becomes 28 February.
     */
    public Date shiftYear(final UploadStatusHolder.ShiftDirection direction, Date date) {
        calendar.setTime(date);
        switch (direction) {
            case UP:
                calendar.add(Calendar.YEAR, -1);
                break;
            case Down:
                calendar.add(Calendar.YEAR, 1);
                break;
        }
        return calendar.getTime();
    }

    /**
     * Subtracts DAY_OF_YEAR values only, so the year plays no part: 31 December (day 365) and 1
     * January of the next year (day 1) give 364. Local calendars leave the shared field untouched.
     */
    public int daysBetween(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTime(d1);
        c2.setTime(d2);
        return Math.abs(Math.abs(c1.get(Calendar.DAY_OF_YEAR) - c2.get(java.util.Calendar.DAY_OF_YEAR)));
    }

    public Date previousDay(Date date) {
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    /**
     * Calendar months start at 0, so adding 1 gives 1 for January through 12 for December.
     */
    public int monthOf(Date date) {
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int monthsBetween(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        int C1Year = c1.get(Calendar.YEAR);
        int C2Year = c2.get(Calendar.YEAR);
        // Within one year only the month fields are compared and day of month is ignored, so 31
        // March and 1 April give 1.
        if (C1Year == C2Year) {
            return Math.abs(c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH));
        } else {
            // Across years it counts the months left after d1's month, plus d2's month number,
            // plus 12 for each full year between them: November to February of the next year gives
            // 12 - 11 + 2 + 0 = 3.
            return 12 - (c1.get(Calendar.MONTH) + 1) + (c2.get(Calendar.MONTH) + 1) + 12 * Math.abs(C2Year - C1Year - 1);
        }
    }

    public Date getLastDate() {
        return dates.size() > 0 ? dates.get(dates.size() - 1) : null;
    }

    /**
     * A null zone makes endOfDayIn use the default time zone.
     */
    public Date endOfDay(Date date) {
        return endOfDayIn(date, null);
    }

    public ArrayList<Date> getRangeDates() {
        return rangeDates;
    }




    /**
     * Compares one field of the first collected date with the same field of date. DAY matches any
     * date with the same day of month (the 5th of March and the 5th of April give true); WEEK
     * matches the same weekday, and MONTH the same month of any year.
     */
    public boolean isSamePeriod(Date date, final UploadStatusHolder.TimePeriod period) {
        if (date == null || dates.size() <= 0) {
            return false;
        }
        Date firstDate = getFirstDate();
        calendar.setTime(firstDate);
        switch (period) {

            case DAY:
                int dayOfMonth1 = calendar.get(Calendar.DAY_OF_MONTH);

                calendar.setTime(date);
                int dayOfMonth2 = calendar.get(Calendar.DAY_OF_MONTH);
                if (dayOfMonth1 == dayOfMonth2) {
                    return true;
                }
                break;
            case WEEK:
                int dayOfWeek2 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.setTime(date);
                int dayOfWeek1 = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek2 == dayOfWeek1) {
                    return true;
                }
                break;
            case MONTH:
                int month2 = calendar.get(Calendar.MONTH);
                calendar.setTime(date);
                int month1 = calendar.get(Calendar.MONTH);
                if (month2 == month1) {
                    return true;
                }
                break;

        }

        return false;
    }





    /**
     * Delegates with a null zone, giving 20:00 of the day before in the default time zone.
     */
    public Date getPreviousEvening(Date date) {
        return getPreviousEveningIn(date,null);
    }

    /**
     * Offset 0 gives the period containing startDate; getNextPeriodDates and
     * getPreviousPeriodDates pass 1 and -1.
     */
    public ArrayList<Date> getPeriodDates(UploadStatusHolder.TimePeriod period, Date startDate) {

        return computePeriodDates(period, startDate, 0);
    }

    public final ArrayList<Date> computePeriodDates(
            UploadStatusHolder.TimePeriod period,
            Date          baseDate,
            int           offset
    ) {
        // A null base falls back to now and drops any offset, so previous, current and next all
        // return the current period.
        if (baseDate == null) {
            baseDate = new Date();
            offset   = 0;
        }

        calendar.setTime(baseDate);

        switch (period) {
            case DAY:
                // Start of day
                rangeDates.clear();
                // The time is cleared before the offset is added, so offset -1 from 15:30 yields
                // the previous day's midnight as the first entry.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.DAY_OF_YEAR, offset);
                rangeDates.add(calendar.getTime());

                // End of day
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                // MILLISECOND stays 0 from above, so the second entry is 23:59:59.000 of that day,
                // and DAY always yields exactly two entries.
                calendar.set(Calendar.MINUTE,      59);
                calendar.set(Calendar.SECOND,      59);
                rangeDates.add(calendar.getTime());

                break;

            case WEEK: {
                // Moves by whole weeks first. fillWeekDays then clears rangeDates and writes seven
                // midnights starting on the shared calendar's first day, which is Monday to Sunday
                // with the constructor's setting.
                calendar.add(Calendar.WEEK_OF_YEAR, offset);
                fillWeekDays(calendar.getTime(), rangeDates);
                // Turns the seventh midnight into 23:59:59 of that day, giving six midnights and
                // then the end of the last day; removing before adding keeps the size at seven.
                calendar.setTime(rangeDates.get(rangeDates.size() - 1));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                rangeDates.remove(rangeDates.size() - 1);
                rangeDates.add(calendar.getTime());
                break;
            }

            case MONTH: {
                // Same pattern for a month: one entry per day from the 1st, with the last entry
                // turned into 23:59:59, so April gives 30 entries.
                calendar.add(Calendar.MONTH, offset);
                fillMonthDates(calendar.getTime(), rangeDates);
                calendar.setTime(rangeDates.get(rangeDates.size() - 1));
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                rangeDates.remove(rangeDates.size() - 1);
                rangeDates.add(calendar.getTime());
                break;
            }
        }

        return rangeDates;
    }


    public int getYear(Date date) {
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Steps back one day on a local calendar and sets 20:00:00.000, so 09:15 on the 10th gives
     * 20:00 on the 9th; a null zone uses the default one.
     */
    public Date getPreviousEveningIn(Date date, TimeZone tz) {
        final Calendar calendar = (tz == null) ? Calendar.getInstance() : Calendar.getInstance(tz);
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE,       0);
        calendar.set(Calendar.SECOND,       0);
        calendar.set(Calendar.MILLISECOND,  0);
        date = calendar.getTime();
        return date;
    }

    public Date endOfDayIn(Date date, TimeZone tz) {
        final Calendar calendar = (tz == null) ? Calendar.getInstance() : Calendar.getInstance(tz);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE,      59);
        calendar.set(Calendar.SECOND,      59);

        return calendar.getTime();
    }

    public Date startOfDay(Date date) {
        return startOfDayIn(date,null);
    }

    /**
     * 按时间类型生成日期集合（仅 DAY 使用 to）
     */
    public ArrayList<Date> collectDates(
            UploadStatusHolder.TimePeriod period,
            Date       from,
            Date       to
    ) {
        // Each helper clears the dates field before filling it, so the result replaces what
        // getFirstDate and the other readers saw before.
        switch (period) {
            case DAY:
                fillQuarterPoints(from, to, dates);
                break;
            case WEEK:
                fillWeekDates(from, dates);
                break;
            case MONTH:
                fillMonthDates(from, dates);
                break;
        }
        return dates;
    }


    public final void fillQuarterPoints(Date start, Date end, ArrayList<Date> result) {
        result.clear();

        // 1) 确定一个有效的 start/end
        if (end == null) {
            // 只给定起点，自动扩展到同一天内一天
            calendar.setTime(start);
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            // Setting the time to 0 millis first zeroes MILLISECOND, which set(y, m, d, 0, 0, 0)
            // leaves alone, so dayStart is an exact midnight.
            calendar.setTimeInMillis(0);
            calendar.set(y, m, d, 0, 0, 0);
            Date dayStart = calendar.getTime();
            // dayEnd is the next midnight, so the four points become 00:00, 06:00, 12:00 and
            // 18:00.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date dayEnd = calendar.getTime();

            start = dayStart;
            end   = dayEnd;
        }
        // 如果 start 比 end 还要晚，就直接交换
        if (start.after(end)) {
            Date tmp = start;
            start = end;
            end   = tmp;
        }

        // 2) 计算跨度，并兜底到至少 4 秒
        long span = end.getTime() - start.getTime();
        // When start equals end the span becomes 4000 ms, and the points fall 0, 1, 2 and 3
        // seconds after start; end itself is never one of the points.
        final long minSpan = 4_000;
        if (span < minSpan) {
            span = minSpan;
        }

        // 3) 均分 4 等份
        long step = span / 4;
        for (int i = 0; i < 4; i++) {
            long time = start.getTime() + i * step;
            result.add(new Date(time));
        }
    }

    /**
     * Passes no end, so DAY yields the four quarter points of startDate's whole day.
     */
    public ArrayList<Date> getDates(UploadStatusHolder.TimePeriod period, Date startDate) {

        return collectDates(period, startDate,null);
    }

    /**
     * Uses its own Monday-first Calendar, independent of the shared field, then sets DAY_OF_WEEK
     * to Monday and zeroes the time to build seven consecutive midnights.
     */
    public final void fillWeekDates(Date startDate, ArrayList<Date> dateToFill) {
        dateToFill.clear();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE,      0);
        calendar.set(Calendar.SECOND,      0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 7; i++) {
            dateToFill.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * getActualMaximum gives the real month length, such as 29 for a leap-year February or 30 for
     * April.
     */
    public Date endOfMonth(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE,      59);
        calendar.set(Calendar.SECOND,      59);
        return calendar.getTime();
    }
    public Date shiftWeek(final UploadStatusHolder.ShiftDirection direction, Date date) {
        calendar.setTime(date);
        switch (direction) {
            case UP:
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                break;
            case Down:
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                break;
        }
        return calendar.getTime();
    }

    /**
     * With a Monday-first week Sunday is the last day: a Sunday stays put, and any other day
     * targets 8, one past Saturday, so Wednesday (4) moves forward 4 days. Otherwise the target is
     * Saturday, and Wednesday moves forward 3.
     */
    public Date endOfWeek(Date date) {
        int day_of_week;
        calendar.setTime(date);
        final int firstDayOfWeek = getFirstDayOfWeek();
        if (firstDayOfWeek == Calendar.MONDAY) {
            // 周一为首日时：当天是周日则不移动，否则移到下一个周日（8）
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                day_of_week = Calendar.SUNDAY;
            } else {
                day_of_week = Calendar.SATURDAY + 1;
            }
        } else {
            day_of_week = Calendar.SATURDAY;
        }
        final int diff = day_of_week - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, diff);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    public Date startOfMonth(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE,      0);
        calendar.set(Calendar.SECOND,      0);
        return calendar.getTime();
    }

    public int daysInMonth(Date date) {
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public Date startOfDayIn(Date date, TimeZone tz) {
        final Calendar calendar = (tz == null) ? Calendar.getInstance() : Calendar.getInstance(tz);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Truncates to midnight in the default zone, then converts to whole seconds; any milliseconds
     * from the input disappear in the division by 1000.
     */
    public int startOfDayEpochSeconds(Date date) {
        final Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date);
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE,      0);
        currentCalendar.set(Calendar.SECOND,      0);

        long startOfDayMillis = currentCalendar.getTime().getTime();
        return (int) (startOfDayMillis / 1000L);
    }

    public Date startOfWeek(Date date) {
        int day_of_week;
        calendar.setTime(date);
        day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        final int firstDayOfWeek = getFirstDayOfWeek();
        // With Monday first, Sunday counts as 8 so it belongs to the week that began six days
        // earlier: 8 - 2 = 6 days back. Wednesday (4) goes back 2 days to Monday.
        if (firstDayOfWeek == Calendar.MONDAY && day_of_week == Calendar.SUNDAY) {
            // 周一为首日时，周日视为本周第 7 天（8）
            day_of_week = Calendar.SATURDAY + 1;
        }
        final int diff = day_of_week - getFirstDayOfWeek();
        calendar.add(Calendar.DAY_OF_WEEK, -diff);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE,      0);
        calendar.set(Calendar.SECOND,      0);
        return calendar.getTime();
    }

    public final void fillMonthDates(Date startDate, ArrayList<Date> dateToFill) {
        dateToFill.clear();
        // daysInMonth also points the shared calendar at startDate, and the set calls below depend
        // on that; without it they would build the month of whatever date the calendar last held.
        final int days = daysInMonth(startDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,      0);
        calendar.set(Calendar.SECOND,      0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < days; i++) {
            dateToFill.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }


    /**
     * Calendar.add clamps the day, so 31 January moved Down becomes the last day of February.
     */
    public Date shiftMonth(final UploadStatusHolder.ShiftDirection direction, Date date) {
        calendar.setTime(date);
        switch (direction) {
            case UP:  calendar.add(Calendar.MONTH, -1); break;
            case Down:calendar.add(Calendar.MONTH, +1); break;
        }
        return calendar.getTime();
    }

    // 获取后一个单位内的日期
    public ArrayList<Date> getNextPeriodDates(UploadStatusHolder.TimePeriod period, Date startDate) {

        return computePeriodDates(period, startDate, 1);
    }

    public Date nextDay(Date date) {
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR,1);
        return calendar.getTime();
    }

    /**
     * Reads the shared calendar's setting, which is MONDAY from the constructor unless the public
     * field has been changed or replaced.
     */
    public int getFirstDayOfWeek() {
        return calendar.getFirstDayOfWeek();
    }

    public Date getEvening(Date date) {

        return eveningOf(date, null);
    }

    /**
     * Month 11 is December in Calendar's zero-based months, so the result is 31 December at
     * 23:59:59 of the date's year.
     */
    public Date endOfYear(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE,      59);
        calendar.set(Calendar.SECOND,      59);
        return calendar.getTime();
    }

    /**
     * Delegates to previousDay or nextDay, so this also goes through the shared calendar.
     */
    public Date shiftDay(final UploadStatusHolder.ShiftDirection direction, Date date) {
        switch (direction) {
            case UP:
                date = previousDay(date);
                break;
            case Down:
                date = nextDay(date);
                break;
        }
        return date;
    }

    public Date getFirstDate() {
        return dates.size() > 0 ? dates.get(0) : null;
    }

    public Date eveningOf(Date raw, TimeZone tz) {
        final Calendar calendar = (tz == null) ? Calendar.getInstance() : Calendar.getInstance(tz);
        calendar.setTime(raw);
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE,       0);
        calendar.set(Calendar.SECOND,       0);
        return calendar.getTime();
    }
    /**
     * Seven consecutive midnights, starting at the calendar's first day of the week that holds
     * startDate; with Sunday first, a Wednesday (4) goes back 3 days to Sunday.
     */
    public final void fillWeekDays(Date startDate, ArrayList<Date> dateToFill) {
        dateToFill.clear();
        calendar.setTime(startDate);
        boolean is_sunday_first_day_of_week = false;
        final int firstDayOfWeek = calendar.getFirstDayOfWeek();
        if (firstDayOfWeek == Calendar.SUNDAY) {
            is_sunday_first_day_of_week = true;
        }
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        if (is_sunday_first_day_of_week) {
            day_of_week = day_of_week - 1;
        } else {
            // Converts DAY_OF_WEEK into days since the week's first day. With Monday first, a
            // Sunday (1) gives (1 - 2 + 7) % 7 = 6 days back.
            day_of_week = (day_of_week - firstDayOfWeek + 7) % 7;
        }
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,      0);
        calendar.set(Calendar.SECOND,      0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The time is zeroed before stepping back, so all seven entries are midnights.
        calendar.add(Calendar.DAY_OF_YEAR, -day_of_week);
        for (int i = 0; i < 7; i++) {
            dateToFill.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    public int getDayOfMonth(Date date) {
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    // 获取前一个单位内的日期
    public ArrayList<Date> getPreviousPeriodDates(UploadStatusHolder.TimePeriod period, Date startDate) {

        return computePeriodDates(period, startDate, -1);
    }


}
