/*
 * Null-tolerant string helpers: whitespace removal, a display length that counts CJK ideographs as
 * two, and emptiness checks.
 */
package com.sysato.utils;

public class StringUtils {

    public static CharSequence deleteWhitespace(CharSequence s) {
        // The same instance comes back for null, empty or whitespace-free input and a new String
        // otherwise; e.g. "a b c" gives "abc".
        if (isEmpty(s)) {
            return s;
        }
        final int sz = s.length();
        char[] chs = new char[sz];
        int count = 0;
        for (int i = 0; i < sz; i++) {
            char ch = s.charAt(i);
            if (!Character.isWhitespace(ch)) {
                chs[count++] = ch;
            }
        }
        if (count == sz) {
            return s;
        }
        return new String(chs, 0, count);
    }

    public static int strLength(String content) {
        // Counts per char: characters from U+4E00 to U+9FA5 add 2 and all others 1, so "ab中" gives
        // 4; content must not be null.
        int length = 0;
        for (int i = 0; i < content.length(); i++) {
            String character = content.substring(i, i + 1);
            if (character.matches("[\u4E00-\u9FA5]")) {
                length = length + 2;
            } else {
                length = length + 1;
            }
        }
        return length;
    }

    /**
     * Checks if a CharSequence is empty ("") or null.
     *
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 判断字符串是否是null或者空字符串或者"null"字符串
     *
     * @param value String
     * @return 如果为null或者空字符串或者"null"字符串，返回true，否则返回false
     */
    public static boolean isNullOrEmpty(String value) {
        // The check ignores case, so "NULL" and "Null" also count as empty, while " " does not.
        return isEmpty(value) || "null".equalsIgnoreCase(value);
    }

}
