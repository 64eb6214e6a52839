/*
 * Converts between Dates, epoch milliseconds and pattern strings, and renders elapsed durations as
 * zero-padded minute:second or hour:minute:second text. Formatting uses Locale.US and parsing uses
 * the default locale. The day, week and relative-day checks build their bounds from
 * todayStart/todayEnd or a Calendar in the default time zone, so their results follow the device
 * zone. A new SimpleDateFormat is created on every call, so no formatter is shared between
 * threads.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.taurus_common.R;
import com.sysato.utils.AppContextHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * <ul>
 * Convert between date and string.
 * <li>{@link #getCurrentTimeFormatted()}</li>
 * <li>{@link #getCurrentTimeFormatted(String)}</li>
 * <li>{@link #format(Date, String)}</li>
 * <li>{@link #format(Date, String, String)}</li>
 * <li>{@link #format(long, String)}</li>
 * <li>{@link #format(long, String, String)}</li>
 * <li>{@link #convert(String, String, String)}</li>
 * </ul>
 * <p/>
 * <ul>
 * Convert between milliseconds and string.
 * <li>{@link #millis2Second(long)}</li>
 * <li>{@link #millis2Minute(long)}</li>
 * <li>{@link #millis2Hour(long)}</li>
 * <li>{@link #millis2Day(long)}</li>
 * </ul>
 * <p/>
 * <ul>
 * Convert between date or milliseconds.
 * <li>{@link #convert2Date(String, String)}</li>
 * <li>{@link #convert2Millis(String, String)}</li>
 * </ul>
 *
 */
public final class TimeUtils {

    private TimeUtils() {
        // Throwing here blocks even reflective instantiation.
        throw new AssertionError("Don't instance!");
    }


    public static String getCurrentTimeFormatted() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTimeFormatted(String formatPattern) {
        return format(System.currentTimeMillis(), formatPattern);
    }

    public static String format(Date date, String formatPattern) {
        // Locale.US keeps month names and digits fixed whatever the device language is, while the
        // default time zone still applies.
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.US);
        return sdf.format(date);
    }

    public static String format(Date date, String formatPattern, String timezoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.US);
        // TimeZone.getTimeZone falls back to GMT for an unknown id instead of failing.
        sdf.setTimeZone(TimeZone.getTimeZone(timezoneId));
        return sdf.format(date);
    }

    /**
     * Minutes are not capped at 59: 3,725,000 ms is 62 minutes and 5 seconds, rendered 62'05".
     * Leftover milliseconds are truncated.
     */
    public static String formatToHourMin(long millis) {
        StringBuilder stringBuilder = new StringBuilder();
        long minuteRemainder = millis2Minute(millis);
        //只有一位时，前面补零
        if (minuteRemainder < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minuteRemainder).append("'");
        // Subtracting the whole minutes leaves the part under one minute, so for non-negative
        // input the seconds stay in 0–59.
        long secondRemainder = (millis - minuteRemainder * 60000) / 1000;
        if (secondRemainder < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(secondRemainder).append("\"");
        return stringBuilder.toString();
    }

    public static String formatHourMinAtLeastOne(long millis) {
        // Clamps to one second, so a zero or negative duration shows 00:01 instead of 00:00.
        long attuallyMillis = Math.max(millis, 1000L);
        return formatHourMin(attuallyMillis);
    }

    /**
     * Splits the time the same way as formatToHourMin but writes a colon and no seconds mark:
     * 65,000 ms becomes 01:05.
     */
    public static String formatHourMin(long millis) {
        StringBuilder stringBuilder = new StringBuilder();
        long minuteRemainder = millis2Minute(millis);
        //只有一位时，前面补零
        if (minuteRemainder < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minuteRemainder).append(":");
        long secondRemainder = (millis - minuteRemainder * 60000) / 1000;
        if (secondRemainder < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(secondRemainder);
        return stringBuilder.toString();
    }

    /**
     * Takes values that are already split and pads each one below 10. The second is not reduced
     * modulo 60, and the seconds mark here is two apostrophes.
     */
    public static String formatToHourMin(long minute, long second) {
        StringBuilder string = new StringBuilder();
        //只有一位时，前面补零
        if (minute < 10) {
            string.append("0");
        }
        string.append(minute).append("'");
        if (second < 10) {
            string.append("0");
        }
        string.append(second).append("''");
        return string.toString();
    }

    /**
     * Gives the same mm:ss text as formatHourMin.
     */
    public static String formatToHourMinForPlay(long millis) {
        StringBuilder string = new StringBuilder();
        long minuteRemainder = millis2Minute(millis);
        //只有一位时，前面补零
        if (minuteRemainder < 10) {
            string.append("0");
        }
        string.append(minuteRemainder).append(":");
        long secondRemainder = (millis - minuteRemainder * 60000) / 1000;
        if (secondRemainder < 10) {
            string.append("0");
        }
        string.append(secondRemainder);
        return string.toString();
    }

    /**
     * Each unit comes from what the larger unit leaves. For 3,725,000 ms: hour 1, remainder
     * 125,000, min 2, remainder 5,000, sec 5, giving 01:02:05. Hours are not capped at 24.
     */
    public static String formatToHourMinSec(long millis) {
        StringBuilder string = new StringBuilder();
        long hour = millis2Hour(millis);
        if (hour < 10) {
            string.append("0");
        }
        string.append(hour).append(":");
        long remainHour = millis - hour * 3600000;
        long min = millis2Minute(remainHour);
        if (min < 10) {
            string.append("0");
        }
        string.append(min).append(":");
        long remainMin = remainHour - min * 60000;
        long sec = remainMin / 1000;
        if (sec < 10) {
            string.append("0");
        }
        string.append(sec);
        return string.toString();
    }
    /**
     * The output is identical to formatToHourMinSec.
     */
    public static String formatToHourMinSecWithCh(long millis) {
        StringBuilder string = new StringBuilder();
        long hour = millis2Hour(millis);
        if (hour < 10) {
            string.append("0");
        }
        string.append(hour).append(":");
        long remainHour = millis - hour * 3600000;
        long min = millis2Minute(remainHour);
        if (min < 10) {
            string.append("0");
        }
        string.append(min).append(":");
        long remainMin = remainHour - min * 60000;
        long sec = remainMin / 1000;
        if (sec < 10) {
            string.append("0");
        }
        string.append(sec);
        return string.toString();
    }

    /**
     * 格式化时间
     */
    public static String formatToHourMinSecond(long millisecond) {

        // Works on whole seconds, taking seconds and minutes modulo 60. The hour appears,
        // unpadded, only from one hour up: 3,725,000 gives 1:02:05 and 125,000 gives 02:05.
        long millisecond1 = millisecond / 1000;
        long second = millisecond1 % 60;
        millisecond1 = millisecond1 / 60;
        long minute = millisecond1 % 60;
        if (millisecond >= 60 * 60 * 1000) {
            long hour = millisecond1 / 60;
            Formatter formatter = new Formatter();
            return formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            Formatter formatter = new Formatter();
            return formatter.format("%02d:%02d", minute, second).toString();
        }
    }

    public static String format(long millis, String formatPattern) {
        return format(new Date(millis), formatPattern);
    }

    public static String format(long millis, String formatPattern, String timezoneId) {
        return format(new Date(millis), formatPattern, timezoneId);
    }

    public static String formatToDateString(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    public static String formatToChnDateString(long millis) {
        return format(new Date(millis), "MMM dd, yyyy");
    }

    public static String formatToDataByZone0(long millis) {
        // A zero-offset zone makes the date come out in GMT instead of the device zone, so 0 ms
        // gives Jan 01, 1970.
        SimpleTimeZone gmtZone = new SimpleTimeZone(0,"GMT");
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        sdf.setTimeZone(gmtZone);
        return sdf.format(new Date(millis));
    }


    public static Date convert2Date(String time, String formatPattern) throws ParseException {
        // Parsing uses the default locale and zone, unlike the Locale.US formatters, and text that
        // does not match the pattern throws ParseException.
        SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.getDefault());
        return formatter.parse(time);
    }

    public static long convert2Millis(String time, String formatPattern) throws ParseException {
        return convert2Date(time, formatPattern).getTime();
    }

    public static String convert(String time, String formatPatterSrc, String formatPatternDsc) throws ParseException {
        // Parses with the source pattern in the default locale, then formats with the destination
        // pattern under Locale.US.
        return format(convert2Date(time, formatPatterSrc), formatPatternDsc);
    }

    public static long millis2Second(long millis) {
        return millis / 1000;
    }

    public static long millis2Minute(long millis) {
        return millis / (60 * 1000);
    }

    public static String millis2MinuteString(long millis) {
        return String.valueOf(millis / (60 * 1000));
    }

    //向上取整
    public static String millis2MinuteRoundString(long millis) {

        // Rounds up, so 60,000 gives 1 and 60,001 gives 2.
        if (millis % (60 * 1000) == 0) {
            return String.valueOf(millis / (60 * 1000));
        } else {
            return String.valueOf(millis / (60 * 1000) + 1);
        }
    }

    //四舍五入
    public static String millis2MinuteHalfRoundString(long millis) {

        // A remainder of 30 seconds or more rounds up, so 89,999 gives 1 and 90,000 gives 2.
        if (millis % (60 * 1000) < (30 * 1000)) {
            return String.valueOf(millis / (60 * 1000));
        } else {
            return String.valueOf(millis / (60 * 1000) + 1);
        }
    }


    public static String millis2HourMinString(long mills) {
        // Treats the value as an instant, so mm and ss are that instant's minute and second in the
        // default zone. The ’ marks are not pattern letters and are copied literally.
        return format(mills, "mm’ss’’");
    }

    public static long millis2Hour(long millis) {
        return millis / (60 * 60 * 1000);
    }

    public static long millis2Day(long millis) {
        return millis / (24 * 60 * 60 * 1000);
    }

    public static long betweenNowMillis2Day(long millis) {
        Date now = new Date();
        // Truncates toward zero, so anything less than 24 hours ago gives 0 and a future time
        // gives 0 or a negative count.
        return (now.getTime() - millis) / (24 * 60 * 60 * 1000);
    }

    public static int compare(String timeNow, String timeCompareTo, String formatPattern) throws ParseException {
        return compare(convert2Millis(timeNow, formatPattern), convert2Millis(timeCompareTo, formatPattern));
    }

    public static int compare(long millisNow, long millisCompareTo) {
        // Returns -1, 0 or 1, in the same order as comparing the two longs.
        return new Date(millisNow).compareTo(new Date(millisCompareTo));
    }

    public static boolean rangeOf(String time, String start, String end, String formatPattern) throws ParseException {
        return rangeOf(convert2Millis(time, formatPattern),
                convert2Millis(start, formatPattern), convert2Millis(end, formatPattern));
    }

    public static boolean rangeOf(long time, long start, long end) {
        // Both bounds are inclusive.
        return start <= time && end >= time;
    }

    public static long todayStart() {
        // Takes the current time in the default zone and clears the time fields to midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long todayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long weekStart() {
        Calendar calendar = Calendar.getInstance();
        // Maps DAY_OF_WEEK to Monday=1 through Sunday=7, then moves back weekDay−1 days, so the
        // week starts on Monday and a Sunday steps back six days.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay == 0) {
            weekDay = 7;
        }
        calendar.add(Calendar.DATE, -weekDay + 1);
        calendar.setTime(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long weekEnd() {
        Calendar calendar = Calendar.getInstance();
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay == 0) {
            weekDay = 7;
        }
        // Moves forward 7−weekDay days to the Sunday that ends the week.
        calendar.add(Calendar.DATE, -weekDay + 7);
        calendar.setTime(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long weekSystemStart() {
        try {
            Calendar calendar = Calendar.getInstance();
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekDay == 0) {
                weekDay = 7;
            }
            calendar.add(Calendar.DATE, -weekDay + 1);
            // The date set here replaces the shifted one above, so the result is always the start
            // of 1970-01-05 in the default zone, and a ParseException gives 0.
            calendar.setTime(convert2Date("1970-01-05 00:00:00:000", "yyyy-MM-dd HH:mm:ss:SSS"));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long weekSystemEnd() {
        try {
            Calendar calendar = Calendar.getInstance();
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekDay == 0) {
                weekDay = 7;
            }
            calendar.add(Calendar.DATE, -weekDay + 7);
            // Likewise the result is always 1970-01-11 23:59:59.999 in the default zone, or 0 on a
            // parse failure.
            calendar.setTime(convert2Date("1970-01-11 23:59:59:999", "yyyy-MM-dd HH:mm:ss:SSS"));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isTomorrow(long millis) {
        long todayStart = todayStart();
        // Shifts today's inclusive bounds forward by exactly 86,400,000 ms.
        todayStart += 24 * 60 * 60 * 1000;
        long todayEnd = todayEnd();
        todayEnd += 24 * 60 * 60 * 1000;
        return millis >= todayStart && millis <= todayEnd;
    }

    public static boolean isAfterTomorrow(long millis) {
        long todayStart = todayStart();
        // 24*60*60*1000*2 is 172,800,000, which still fits in an int.
        todayStart += 24 * 60 * 60 * 1000 * 2;
        long todayEnd = todayEnd();
        todayEnd += 24 * 60 * 60 * 1000 * 2;
        return millis >= todayStart && millis <= todayEnd;
    }

    public static boolean isAfterDay(long millis) {
        long todayEnd = todayEnd();
        // True for any instant after the last millisecond of today, tomorrow included.
        return millis > todayEnd;
    }

    public static boolean isToday(long millis) {
        return millis >= todayStart() && millis <= todayEnd();
    }


    public static boolean isYear(long millis) {
        // Compares only calendar years in the default zone, so any date in the current year
        // matches.
        Calendar calendarCur = Calendar.getInstance();
        int curYear = calendarCur.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        int year = calendar.get(Calendar.YEAR);
        return year == curYear;
    }


    public static boolean isYesterday(long millis) {
        long todayStart = todayStart();
        // Shifts today's inclusive bounds back by exactly 86,400,000 ms.
        todayStart -= 24 * 60 * 60 * 1000;
        long todayEnd = todayEnd();
        todayEnd -= 24 * 60 * 60 * 1000;
        return millis >= todayStart && millis <= todayEnd;
    }

    public static boolean isBeforeYesterday(long millis) {
        long todayStart = todayStart();
        todayStart -= 24 * 60 * 60 * 1000 * 2;
        long todayEnd = todayEnd();
        todayEnd -= 24 * 60 * 60 * 1000 * 2;
        return millis >= todayStart && millis <= todayEnd;
    }

    /**
     * 获取日期描述
     */
    public static String descriptiveData(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(millis);
        int curYear = today.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        String dateShow = null;
        String formatStr = "yyyy/MM/dd";
        if (curYear == endYear) {
            // The day-of-year difference is used only when the years match, so Dec 31 seen on Jan
            // 1 falls through to the date format. Differences of 0, 1 and 2 get labels for today,
            // yesterday and the day before, and any other difference, including a future date,
            // uses the date format.
            switch (today.get(Calendar.DAY_OF_YEAR) - endCal.get(Calendar.DAY_OF_YEAR)) {
                case 0:
                    dateShow = "今天";
                    break;
                case 1:
                    dateShow = "昨天";
                    break;
                case 2:
                    dateShow = "前天";
                    break;
                default:
                    // The trailing space in this pattern appears in the output.
                    formatStr = "yyyy/MM/dd ";
                    break;
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        String endDateString = sdf.format(endCal.getTime());
        // The date string is always built, even when a label is returned.
        if (!TextUtils.isEmpty(dateShow))
            return dateShow;
        else return endDateString;
    }

    public static SimpleDateFormat getFormatUTC(String formatPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, Locale.US);
        // The formatter uses a fixed UTC zone and Locale.US, and the caller owns the returned
        // instance.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    public static long day2Millis(int day) {
        // The long factor makes the multiplication 64-bit, so large int inputs do not overflow.
        return day * (24L * 60 * 60 * 1000);
    }

    public static long hour2Millis(int hour) {
        return hour * (60L * 60 * 1000);
    }

    public static long minute2Millis(int minute) {
        return minute * (60L * 1000);
    }

    public static long second2Millis(long second) {
        return second * 1000;
    }

    public static String formatCourseTime(long millis) {
        String showTimeStr = "";
        // From one minute up, the minutes are rounded half-up, so 89,999 ms shows 1 and 90,000
        // shows 2. Below a minute, truncated seconds are shown. Both unit labels come from app
        // string resources.
        if (millis >= (60 * 1000)) {
            showTimeStr = TimeUtils.millis2MinuteHalfRoundString(millis) + " " + AppContextHolder.getContext().getString(R.string.unit_minute);
        } else {
            showTimeStr = (millis / (1000)) + " " + AppContextHolder.getContext().getString(R.string.unit_second);
        }
        return showTimeStr;
    }

    public static String formatHHmmtoHHmmAM(String time) {
        //Date/Time Pattern （HH 24小时,hh 12小时）
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        // Both formatters use the default locale, so the AM/PM marker follows the device language
        // and "13:05" becomes "01:05 PM" in English. Input that cannot be parsed is returned
        // unchanged.
        SimpleDateFormat aformatter = new SimpleDateFormat("hh:mm a");

        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        return aformatter.format(date);
    }


}
