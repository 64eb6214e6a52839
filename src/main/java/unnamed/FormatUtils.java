/*
 * Turns levels, durations, counts and dates into display strings. Localized labels come from
 * string resources through AppContextHolder, and durations and dates come through TimeUtils. The
 * number helpers use DecimalFormat with the default locale's separators and return an empty string
 * when formatting throws.
 */
package unnamed;

import com.sysato.taurus_common.R;
import com.sysato.utils.AppContextHolder;

import java.text.DecimalFormat;

public class FormatUtils {
    public static String getCourseLevel(int level) {
        String desLv = "";
        // Levels 1 to 3 map to resource strings; any other value returns the empty string.
        switch (level) {
            case 1:
                desLv = AppContextHolder.getContext().getString(R.string.course_level_low);
                break;
            case 2:
                desLv = AppContextHolder.getContext().getString(R.string.course_level_middle);
                break;
            case 3:
                desLv = AppContextHolder.getContext().getString(R.string.course_level_high);
                break;
        }
        return desLv;
    }

    public static String getDurationWithBlank(long duration) {
        // Below 60,000 milliseconds the value gets a "sec" suffix; from 60,000 on it is converted
        // to minutes with "min".
        if (duration < 60 * 1000) {
            return TimeUtils.millis2Second(duration) + " sec";
        } else {
            return TimeUtils.millis2Minute(duration) + " min";
        }
    }

    /***
     * 数字类型转成带逗号的类型
     */
    public static String getThousandsFormat(float count) {
        String numberFormat = "";
        try {
            // "#,###" groups by thousands and keeps no fraction; DecimalFormat rounds half-even by
            // default, so 1234.5f gives "1,234".
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            numberFormat = decimalFormat.format(count);
        } catch (Exception e) {
            e.printStackTrace();
            numberFormat = "";
        }

        return numberFormat;
    }

    public static String numToThousand00(double num) {
        String numberFormat = "";
        try {
            // Always two decimals and at least one integer digit: 1234.5 gives "1,234.50" and 0.5
            // gives "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            numberFormat = decimalFormat.format(num);
        } catch (Exception e) {
            e.printStackTrace();
            numberFormat = "";
        }

        return numberFormat;
    }


    public static String getThousandsFormat(int count) {
        String numberFormat = "";
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            numberFormat = decimalFormat.format(count);
        } catch (Exception e) {
            e.printStackTrace();
            numberFormat = "";
        }

        return numberFormat;
    }

    public static String getThousandsFormat(String count) {
        String numberFormat;
        try {
            // Text that is not a plain int, such as "12.5" or a value past Integer.MAX_VALUE,
            // makes parseInt throw and yields "".
            numberFormat = FormatUtils.getThousandsFormat(Integer.parseInt(count));
        } catch (Exception e) {
            e.printStackTrace();
            numberFormat = "";
        }
        return numberFormat;
    }

    public static String getLiveDate(long timeMills, String pattern) {
        // Today is checked before tomorrow; any other time falls back to TimeUtils.format with the
        // given pattern.
        if (TimeUtils.isToday(timeMills)) {
            return AppContextHolder.getContext().getString(R.string.today_card);
        } else if (TimeUtils.isTomorrow(timeMills)) {
            return AppContextHolder.getContext().getString(R.string.tomorrow_card);
        } else {
            return TimeUtils.format(timeMills, pattern);
        }
    }

    /**
     * Counts like ValidationUtils.getStringLength but with caller-chosen weights: one ideograph
     * and one letter with lenCh 2 and lenEn 1 give 3; value must not be null.
     */
    public static int strLength(String value, int lenCh, int lenEn) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += lenCh;
            } else {
                valueLength += lenEn;
            }
        }
        return valueLength;
    }

    /**
     * long 型价格转化为字符串 正则方法
     */
    public static String formatNumber(Long money) {
        // 获取一个 StringBuffer 对象
        StringBuffer s = new StringBuffer().append(money);
        // 翻转
        s = s.reverse();
        // 替换算法
        String str2 = s.toString().replaceAll("(\\d{3})(?=\\d)", "$1,");
        // 返回翻转后的数字
        return new StringBuffer().append(str2).reverse().toString();
    }

    public static String getSegmentLevel(int level){
        String strLevel = null;
        // Levels 0 to 3 get fixed English labels; any other value returns null, whereas
        // getCourseLevel returns "".
        switch (level) {
            case 0:
                strLevel = "All Levels";
                break;
            case 1:
                strLevel = "Beginner";
                break;
            case 2:
                strLevel = "Intermediate";
                break;
            case 3:
                strLevel = "Advanced";
                break;
        }
        return strLevel;
    }

}
