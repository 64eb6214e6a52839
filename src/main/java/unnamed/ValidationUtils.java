/*
 * Validates user input with regular expressions and checks Chinese resident ID numbers.
 * Single-pattern checks go through isMatch, which rejects null or empty input before
 * Pattern.matches tests the whole string. isValidIdCardNo normalizes a 15-character number to 18
 * characters, then runs the length, check-character, area and birth-date checks in that order,
 * stopping at the first failure. calcVerificationCode serves both the normalization and the check.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidationUtils {

    // cannot be instantiated
    private ValidationUtils() {
        throw new AssertionError("Don't instance! ");
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // TextUtils.isEmpty covers both null and empty, so neither reaches the regex and both give
        // false.
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }

    /**
     * Validate mobile number
     *
     * @param mobile input.
     * @return true for valid number, otherwise false.
     */
    public static boolean isValidMobileNumber(String mobile) {
        // Accepts exactly 11 digits, the first of which is 1.
        return isMatch("^1\\d{10}$", mobile);
    }

    /**
     * Validate password
     *
     * @param password the password string.
     * @return true for valid password, otherwise false.
     */
    public static boolean isValidPassword(String password) {
        // Accepts 6 to 16 characters drawn from letters, digits, underscore and the symbols
        // !@#$%^&*().
        return isMatch("^[\\w!@#\\$%\\^&*\\(\\)]{6,16}$", password);
    }

    /***
     * Validate user nick name
     */
    public static boolean isValidUserNickName(String nickName) {
        return isMatch("^[\\u4E00-\\u9FA5A-Za-z0-9_]+$", nickName);
    }

    /**
     * Counts each character in that ideograph range as 2 and every other character as 1, so two
     * letters plus one ideograph give 4; value must not be null.
     */
    public static int getStringLength(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * Validate password continuation number
     *
     * @param password the password string.
     * @return true if the password is a run of consecutive ascending or descending digits, otherwise false.
     */
    public static boolean isPasswordContinuationNumber(String password) {
        // Each lookahead requires the next digit to be one higher, or one lower in the second
        // branch, and {5,} plus the final digit means at least six digits over the whole string:
        // "123456" and "987654" pass, "12345" and "1234567a" fail.
        String regex = "(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5,}|" +
                "(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5,})\\d";
        return isMatch(regex, password);
    }

    /**
     * Validate password repetition
     *
     * @param password the password string.
     * @return true if the password repeats a single letter or digit, otherwise false.
     */
    public static boolean isPasswordRepetition(String password) {
        // The back-reference needs one letter or digit followed by at least five copies of itself
        // and nothing else, so "aaaaaa" is true while "aaaaa" and "aaaaaab" are false.
        return isMatch("([0-9a-zA-Z])\\1{5,}", password);
    }

    /**
     * Validate strong password
     *
     * @param password the password string.
     * @return true if the password has 8 to 20 characters with at least one digit and one letter, otherwise false.
     */
    public static boolean isStrongPassword(String password) {
        // The two lookaheads require a digit and a letter anywhere, and .{8,20} bounds the whole
        // length; "abc12345" passes and "abcdefgh" fails.
        return isMatch("((?=.*\\d)(?=.*[A-Za-z]).{8,20})", password);
    }

    /**
     * 验证中国公民身份证（ID）的合法性
     * <p>
     * 15位身份证号码：第7、8位为出生年份(两位数)，第9、10位为出生月份，第11、12位代表出生日期，第15位代表性别，奇数为男，偶数为女。
     * 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，第17位代表性别，奇数为男，偶数为女。
     *
     * @param idCardNoOrigin 传入的身份证
     * @return Boolean
     */
    public static boolean isValidIdCardNo(String idCardNoOrigin) {
        if (TextUtils.isEmpty(idCardNoOrigin)) {
            return false;
        }

        // Normalizing first means a 15-character number is checked in its 18-character form, and a
        // lowercase check letter is compared in uppercase.
        String idCardNo = normalizeICNumber(idCardNoOrigin);
        // The length must be confirmed before verificationCodeCheck, whose substring(17, 18) would
        // throw on a shorter string.
        if (!idCardNoLengthCheck(idCardNo)) {
            return false;
        }

        if (!verificationCodeCheck(idCardNo)) {
            return false;
        }

        if (!areaCheck(idCardNo)) {
            return false;
        }

        if (!birthdayCheck(idCardNo)) {
            return false;
        }

        return true;
    }

    /**
     * 长度验证
     *
     * @param idCardNo ID number.
     * @return boolean
     */
    private static boolean idCardNoLengthCheck(String idCardNo) {
        int idCardNoLength = idCardNo.length();
        if (idCardNoLength != 15 && idCardNoLength != 18) {
            return false;
        }
        return true;
    }

    /**
     * 校验码验证
     *
     * @param idCardNo ID number.
     * @return boolean
     */
    private static boolean verificationCodeCheck(String idCardNo) {
        // The last character is compared with one computed from the first 17; for a number built
        // from 15 characters this always agrees, because normalizeICNumber appended that same
        // value.
        String verificationCode = idCardNo.substring(17, 18);
        String lowerCaseVerificationCode = calcVerificationCode(idCardNo);
        if (!verificationCode.equals(lowerCaseVerificationCode)) {
            return false;
        }
        return true;
    }

    /**
     * 省份验证
     *
     * @param idCardNo ID number.
     * @return boolean
     */
    private static boolean areaCheck(String idCardNo) {
        String areCheckStr = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91";
        if (!areCheckStr.contains(idCardNo.substring(0, 2))) {
            return false;
        }

        return true;
    }

    /**
     * 出生日期验证
     *
     * @param idCardNo ID number.
     * @return boolean
     */
    private static boolean birthdayCheck(String idCardNo) {
        // Characters 6 to 13 are the eight-digit birth date in the 18-character layout; any
        // ParseException rejects the number.
        String birthday = idCardNo.substring(6, 14);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        sdf.setLenient(false);
        try {
            sdf.parse(birthday);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * 统一格式化</br>
     * 15位身份证号码：第7、8位为出生年份(两位数)，第9、10位为出生月份，第11、12位代表出生日期，第15位代表性别，奇数为男，偶数为女。</br>
     * 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，第17位代表性别，奇数为男，偶数为女。</br>
     */
    private static String normalizeICNumber(String idCardNo) {
        if (idCardNo.length() == 15) {
            String baseString = idCardNo.substring(0, 6);
            // The inserted "19" widens the two-digit year to four digits before the check
            // character is computed and appended.
            baseString = baseString + "19";
            baseString = baseString + idCardNo.substring(6, 15);
            String checkCode = calcVerificationCode(baseString);
            idCardNo = baseString + checkCode;
        }
        return idCardNo.toUpperCase(Locale.ENGLISH);
    }

    /**
     * 计算校验位的校验码
     *
     * @param idCardNo ID number.
     * @return String
     */
    private static String calcVerificationCode(String idCardNo) {
        int[] beforeVerificationCode = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int[] afterVerificationCode = {1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};
        int[] codes = new int[18];
        int tempCode = 0;
        int validateCode = 0;
        String validateCodeStr = "";
        // An 18-character input drops its last character so only the 17 leading ones are weighted;
        // any length other than 17 leaves the remainder at 0.
        if (idCardNo.length() == 18) {
            idCardNo = idCardNo.substring(0, 17);
        }

        if (idCardNo.length() == 17) {
            for (int i = 0; i < 17; i++) {
                String tmpStr = idCardNo.substring(i, i + 1);

                try {
                    codes[i] = Integer.parseInt(tmpStr);
                } catch (NumberFormatException e) {
                    // A non-digit character is logged and yields an empty code, which never matches.
                    e.printStackTrace();
                    return "";
                }
            }

            for (int i = 0; i < 17; i++) {
                tempCode = tempCode + beforeVerificationCode[i] * codes[i];
            }

            validateCode = tempCode % 11;
        }

        // The weighted sum modulo 11 gives 0 to 10; remainder 2 returns "X" without reading the
        // table, and any other remainder is looked up, e.g. 3 gives "9".
        if (validateCode == 2) {
            validateCodeStr = "X";
        } else {
            validateCodeStr = String.valueOf(afterVerificationCode[validateCode]);
        }

        return validateCodeStr;
    }

    /*
     * 判断是否是emoji字符
     */
    public static boolean hasEmoji(String str) {
        // find() returns true if any character falls in the listed surrogate-pair ranges or in
        // U+2600 to U+27FF.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        return pattern.matcher(str).find();
    }

    public static boolean isAlphanumericUnderline(String str) {
        return isMatch("^[0-9a-zA-Z_]{1,}$",str);
    }

    /**
     * 判断是否是英文 包含 英文和 ；
     */
    public static boolean isEn(CharSequence input) {
        // Unlike isMatch there is no empty check here, but the + still rejects an empty string;
        // colons are allowed.
        String regex = "[a-z0-9A-Z:]+";
        Pattern pSearch = Pattern.compile(regex);
        Matcher m = pSearch.matcher(input);
        return m.matches();
    }

    public static boolean emailCheck(String email) {
        final String emailPattern = "^([-|\\w])+(\\.[-|\\w]+)*@([-|\\w])+((\\.\\w+)+)$";
        final Pattern pattern = Pattern.compile(emailPattern);
        return pattern.matcher(email).matches();
    }
}
