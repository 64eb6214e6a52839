/*
 * Holds a user's profile and turns its raw fields into display text and membership checks.
 * Identity sits in the top-level fields. Gender, height, weight, birthday, roles and promotion
 * come from the nested personalDetailsInfo, membership from memberSubscriptionInfoVO, and the
 * device from deviceVO. The getters format numbers with the default locale, and allEarn reads a
 * string resource through AppContextHolder, so it needs an application context.
 */
package com.sysato.taurus_common.datasource.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.sysato.taurus_common.R;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ListUtils;
import unnamed.NumberUtils;
import unnamed.TimeUtils;

public class PersonalInfo extends BaseObservable implements Serializable {
    /**
     * FT_IN selects the feet-and-inches height format and LB selects the plural weight unit; both
     * must match exactly, including case.
     */
    private static final String FT_IN = "ft_in";
    private static final String LB = "lb";
    public String username;
    public String avatarUrl;
    public String accountId;
    public String description;
    /**
     * Starts non-null, but it is public and can be set to null; isUserMember, isMainAccount and
     * isNotMember check for that case.
     */
    public MemberSubscriptionInfoVO memberSubscriptionInfoVO = new MemberSubscriptionInfoVO();
    /**
     * Starts non-null; most getters dereference it without a null check.
     */
    public PersonalDetailsInfo personalDetailsInfo = new PersonalDetailsInfo();
    public DeviceVO deviceVO;
    public boolean usernameModified;
    public boolean avatarModified;
    public HashMap<String, Object> userSportSetting = new HashMap<>();
    public MedalInfo medalInfo;

    public int noticeCount;
    public boolean deleted;

    /**
     * A member has subscription info that is not expired; null info means the user is not a
     * member.
     */
    public boolean isUserMember() {
        return memberSubscriptionInfoVO != null && !memberSubscriptionInfoVO.getExpired();
    }

    public boolean isMini() {
        if (deviceVO == null || deviceVO.getDeviceModel() == null) {
            return false;
        }
        return deviceVO.getDeviceModel().toLowerCase().contains("lite");
    }

    /**
     * Unlike isNotMember, this assumes memberSubscriptionInfoVO is not null.
     */
    public boolean isExpiredMember() {
        return memberSubscriptionInfoVO.getExpired();
    }

    /**
     * The main account is the one whose subscription info reports leader; null info gives false.
     */
    public boolean isMainAccount() {
        return memberSubscriptionInfoVO != null && memberSubscriptionInfoVO.getLeader();
    }

    public boolean isNotMember() {
        return memberSubscriptionInfoVO == null || memberSubscriptionInfoVO.getExpired();
    }

    /**
     * Maps the stored codes to labels. Any other non-empty code becomes "Prefer not to say", and a
     * null or empty gender returns null.
     */
    public String getGenderValue() {
        if (!StringUtils.isEmpty(personalDetailsInfo.gender)) {
            if ("FEMALE".equals(personalDetailsInfo.gender)) {
                return "Female";
            } else if ("MALE".equals(personalDetailsInfo.gender)) {
                return "Male";
            } else if ("NON_BINARY".equals(personalDetailsInfo.gender)) {
                return "Non binary";
            } else {
                return "Prefer not to say";
            }
        } else {
            return null;
        }
    }

    /**
     * Passes the raw birthday value unchanged to TimeUtils.formatToDataByZone0.
     */
    public String getBirthDay() {
        return TimeUtils.formatToDataByZone0(personalDetailsInfo.birthday);
    }

    /**
     * A zero or negative height gives an empty string.
     */
    public String getUserHeight() {
        if (personalDetailsInfo.height <= 0) {
            return "";
        }
        String format = "";
        // With ft_in, the whole part is feet and the fractional part times 100, truncated, is
        // inches, so 5.11 gives 5’11”. The subtraction uses BigDecimal values built from the
        // decimal strings, so the fraction stays as written. Plain double subtraction can land
        // just under it and truncate one inch low.
        if (FT_IN.equals(personalDetailsInfo.heightDisplayUnit)) {
            int ft = (int) personalDetailsInfo.height;
            BigDecimal ftB = new BigDecimal(String.valueOf(ft));
            BigDecimal inB = new BigDecimal(String.valueOf(personalDetailsInfo.height));
            int in = (int) (inB.subtract(ftB).doubleValue() * 100);
            format = ft + "’" + in + "”";
        } else {
            // Any other unit shows one decimal in the default locale followed by the unit, so 175
            // with cm gives "175.0 cm".
            format = String.format(Locale.getDefault(), "%1$.1f", personalDetailsInfo.height) + " " + personalDetailsInfo.heightDisplayUnit;
        }
        return format;
    }

    /**
     * A zero or negative weight gives an empty string, and a unit of lb is shown as lbs.
     */
    public String getUserWeight() {
        if (personalDetailsInfo.weight <= 0) {
            return "";
        }
        String format = "";
        String unit = "";
        if (LB.equals(personalDetailsInfo.weightDisplayUnit)) {
            unit = personalDetailsInfo.weightDisplayUnit + "s";
        } else {
            unit = personalDetailsInfo.weightDisplayUnit;
        }
        // The weight is formatted to one decimal place in the default locale, so 70 with unit lb
        // becomes "70.0 lbs".
        if (NumberUtils.isIntegerValue(personalDetailsInfo.weight)) {
            format = String.format(Locale.getDefault(), "%1$.1f", personalDetailsInfo.weight) + " " + unit;
        } else {
            format = String.format(Locale.getDefault(), "%1$.1f", personalDetailsInfo.weight) + " " + unit;
        }
        return format;
    }

    /**
     * Divides by CONVERT_RATE, rounds to whole inches, then splits the result on FEET_BASE into the
     * quotient and the remainder. For 180: 180 / 2.54 ≈ 70.87 rounds to 71, 71 / 12 gives 5, and
     * 71 % 12 gives 11, so the result is 5'11".
     */
    public String convertHeight(double height) {
        double inches = height / CONVERT_RATE;
        int feet = (int) (Math.round(inches) / FEET_BASE);
        long remainingInches = Math.round(inches) % FEET_BASE;
        return feet + "'" + remainingInches + "\"";
    }

    public boolean isMale() {
        return "MALE".equals(personalDetailsInfo.gender);
    }

    public boolean isFemale() {
        return "FEMALE".equals(personalDetailsInfo.gender);
    }

    /**
     * Falls back to "Invite Friends" when promotionName is null or empty.
     */
    public String getPromotionName() {
        if (TextUtils.isEmpty(personalDetailsInfo.promotionName)) {
            return "Invite Friends";
        }
        return personalDetailsInfo.promotionName;
    }

    /**
     * True if any role equals COACH, ignoring case; null or empty roles give false.
     */
    public boolean isCoachRole() {
        if (ListUtils.isEmpty(personalDetailsInfo.roles)) {
            return false;
        }
        for (String role : personalDetailsInfo.roles) {
            if ("COACH".equalsIgnoreCase(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Divisor convertHeight uses to split its converted value into a whole part and a remainder.
     */
    private static final int FEET_BASE = 12;

    private static final double CONVERT_RATE = 2.54;

    private static final double CONVERT_RATE_WEIGHT = 0.4536;


    /**
     * Uses a count of 0 when medalInfo is null and fills the count into the medal_x_earned string
     * resource.
     */
    public String allEarn() {
        int nums = medalInfo == null ? 0 : medalInfo.getTotalRcvCount();
        return AppContextHolder.getContext().getString(R.string.medal_x_earned, nums);
    }


    /**
     * Returns the literal "default" when there is no medal info or no user medal; otherwise it
     * returns the medal's display image URL.
     */
    public String medalUrl() {
        String url = "default";
        if (medalInfo != null && medalInfo.getUserMedal() != null) {
            url = medalInfo.getUserMedal().getDisplayImageUrl();
        }
        return url;
    }

    /**
     * Divides by CONVERT_RATE_WEIGHT, so 45.36 gives about 100.
     */
    public double convertWeight(double wight) {
        return wight / CONVERT_RATE_WEIGHT;
    }
}
