/*
 * Shortens or splits strings for display. limitString cuts by character count, limitChar cuts by a
 * display width where each character in the pattern's CJK range counts as 2, and breakLines chops
 * text into fixed-size pieces.
 */
package com.sysato.taurus.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static String limitString(final String str, int maxLimit, String replacement) {
        // Null, empty or short enough strings come back unchanged. Example: "abcdef" with a limit
        // of 3 becomes "abc...".
        if (!com.sysato.utils.StringUtils.isEmpty(str) && str.length() > maxLimit) {
            String head = str.substring(0, maxLimit);
            return head + replacement;
        } else {
            return str;
        }
    }

    public static String limitString(final String str, int maxLimit) {
        return limitString(str, maxLimit, "...");
    }


    /**
     * number must be positive. With zero, each line is empty, index never advances, and the loop
     * never ends. Example: "abcdefg" with 3 gives "abc", "def" and "g".
     */
    public static List<String> breakLines(String str, int number) {
        List<String> lines = new ArrayList<>();
        int length = str.length();
        for (int index = 0; index < length; ) {
            String line = str.substring(index, Math.min(index + number, length));
            lines.add(line);
            index += line.length();
        }
        return lines;
    }

    public static String limitChar(final String str, int maxLimit) {
        return limitChar(str, maxLimit, "...");
    }

    public static String limitChar(final String str, int maxLimit, String replacement) {
        if (com.sysato.utils.StringUtils.isEmpty(str)) return str;
        // count is how many leading characters fit in the width. If that equals the whole length,
        // nothing is cut and no replacement is added.
        int count = strLength(str, maxLimit);
        if (str.length() == count) {
            return str;
        }
        return str.substring(0, count) + replacement;
    }

    /**
     * Returns the number of characters whose summed width reaches maxlength exactly, or the count
     * just before the sum would pass it. Example: "中文ab" with a width of 3 counts 2 and then 4, so
     * it returns 1 and limitChar gives "中...".
     */
    private static int strLength(CharSequence value, int maxlength) {
        int result = 0;
        for (int i = 0; i < value.length(); i++) {
            String character = value.subSequence(i, i + 1).toString();
            if (character.matches("[\u4e00-\u9fa5]")) {
                result += 2;
            } else {
                result += 1;
            }
            if (result == maxlength) {
                return i + 1;
            } else if (result > maxlength) {
                return i;
            }
        }
        return value.length();
    }

}
