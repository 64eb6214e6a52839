/*
 * Holds one user's public profile and turns its raw fields into display values: follow-status
 * labels and events, gender checks and shortened counts. Every follow-related method compares
 * followStatus against the four string constants with equals called on the constant, so a null or
 * unknown status matches none of them. Counts are shortened in two separate ways: the getXCount
 * methods switch above 10000 and format through a string resource, while the getXString methods
 * switch at 1000 and append "k". getLocation always returns an empty string.
 */
package com.sysato.taurus.entity;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.sysato.taurus.R;
import com.sysato.utils.AppContextHolder;

import java.io.Serializable;
import java.util.Locale;

import unnamed.HexUtils;

public class UserPageInfo extends BaseObservable implements Serializable {

    /**
     * The four values followStatus is compared against; any other value falls through every branch
     * below.
     */
    public static final String FOLLOW_STATUS_MUTUAL_FOLLOW = "MUTUAL_FOLLOW";
    public static final String FOLLOW_STATUS_FANS = "FANS";
    public static final String FOLLOW_STATUS_FOLLOWED = "FOLLOWED";
    public static final String FOLLOW_STATUS_NO_FOLLOW = "NON_FOLLOW";

    public static final int TEN_THOUSAND = 10000;

    public String accountId;
    public String username;
    public String avatarUrl;
    public String gender;
    public String followStatus;
    public String description;
    public long cityId;
    public long provinceId;
    public boolean deleted;
    public int bestContinuedEffectiveTrainingDays;
    public int highestBurnedCalories;
    public int totalEffectiveTrainingDays;
    public int totalBurnedCalories;
    public int totalTrainingCount;
    public long totalTrainingDuration;
    public long followCount;
    public long fansCount;
    public long likedCount;
    public boolean isSeedUser;
    public String homepageImageUrl;

    public String getLocation() {
        return "";
    }

    /**
     * Maps each known status to a fixed lowercase label, for example FANS gives "follow_back", and
     * returns "" for null or unrecognised values.
     */
    public String getFollowStatusStringEn() {
        if (UserPageInfo.FOLLOW_STATUS_NO_FOLLOW.equals(followStatus)) {
            return "follow";
        } else if (UserPageInfo.FOLLOW_STATUS_FOLLOWED.equals(followStatus)) {
            return "followed";
        } else if (UserPageInfo.FOLLOW_STATUS_MUTUAL_FOLLOW.equals(followStatus)) {
            return "friended";
        } else if (UserPageInfo.FOLLOW_STATUS_FANS.equals(followStatus)) {
            return "follow_back";
        }
        return "";
    }

    /**
     * True only for FOLLOWED or MUTUAL_FOLLOW, so null, FANS and NON_FOLLOW all give false.
     */
    public boolean isFoucs() {
        return FOLLOW_STATUS_FOLLOWED.equals(followStatus) || FOLLOW_STATUS_MUTUAL_FOLLOW.equals(followStatus);
    }

    /**
     * Everything except NON_FOLLOW and FANS, including null and unknown values, yields "CANCEL",
     * so the method agrees with isFoucs only for the four known statuses.
     */
    public String getFollowEvent() {
        return !FOLLOW_STATUS_NO_FOLLOW.equals(followStatus) && !FOLLOW_STATUS_FANS.equals(followStatus) ? "CANCEL" : "FOLLOW";
    }

    /**
     * Needs AppContextHolder to hold a context. The comparison is strict, so 10000 prints as
     * "10000", while 25000 passes 2.5f to the fouce_count pattern. String.format here uses the
     * default locale.
     */
    public String getLikeCount() {
        Context context = AppContextHolder.getContext();
        String strLikeCount = "";
        if (likedCount > TEN_THOUSAND) {
            strLikeCount = String.format(context.getString(R.string.fouce_count), likedCount * 1.0f / TEN_THOUSAND);
        } else {
            strLikeCount = String.valueOf(likedCount);
        }
        return strLikeCount;
    }

    /**
     * Same 10000 threshold and resource pattern as getLikeCount, applied to fansCount.
     */
    public String getFansCount() {
        Context context = AppContextHolder.getContext();
        String strFansCount = "";
        if (fansCount > TEN_THOUSAND) {
            strFansCount = String.format(context.getString(R.string.fouce_count), fansCount * 1.0f / TEN_THOUSAND);
        } else {
            strFansCount = String.valueOf(fansCount);
        }
        return strFansCount;
    }

    /**
     * Same 10000 threshold and resource pattern as getLikeCount, applied to followCount.
     */
    public String getFollowCount() {
        Context context = AppContextHolder.getContext();
        String strTrainingCount = "";
        if (followCount > TEN_THOUSAND) {
            strTrainingCount = String.format(context.getString(R.string.fouce_count), followCount * 1.0f / TEN_THOUSAND);
        } else {
            strTrainingCount = String.valueOf(followCount);
        }
        return strTrainingCount;
    }

    public boolean isMale() {
        return "MALE".equals(gender);
    }

    public boolean isFemale() {
        return "FEMALE".equals(gender);
    }

    /**
     * Counts up to 999 are returned as plain digits. From 1000 up, for example 1500, the count
     * becomes 1.5f, is formatted in the default locale as "1.5", passes through
     * HexUtils.subZeroAndDot and gets "k" appended.
     */
    public String getFollowString() {
        if (followCount < 1000)
            return followCount + "";

        return HexUtils.subZeroAndDot(String.format(Locale.getDefault(), "%.1f", followCount / 1000f)) + "k";
    }

    /**
     * Same 1000 threshold and "k" suffix as getFollowString, applied to fansCount.
     */
    public String getFansString() {
        if (fansCount < 1000)
            return fansCount + "";

        return HexUtils.subZeroAndDot(String.format(Locale.getDefault(), "%.1f", fansCount / 1000f)) + "k";
    }

    /**
     * Same 1000 threshold and "k" suffix as getFollowString, applied to likedCount.
     */
    public String getLikeCountString() {
        if (likedCount < 1000)
            return likedCount + "";

        return HexUtils.subZeroAndDot(String.format(Locale.getDefault(), "%.1f", likedCount / 1000f)) + "k";
    }
}
