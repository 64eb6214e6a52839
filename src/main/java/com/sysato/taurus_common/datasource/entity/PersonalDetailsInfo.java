/*
 * Plain detail record for a user profile: counts, body measurements, training statistics,
 * injuries, roles and flags. PersonalInfo holds one and reads its gender, height, weight,
 * birthday, promotionName and roles to build display text and role checks.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalDetailsInfo implements Serializable {
    public long fansCount;
    public long followCount;
    public int likedCount;
    public String link;
    public int totalTrainingCount;
    /**
     * Injury categories stored as InjuryTypeEnum values.
     */
    public List<InjuryTypeEnum> injuryInfo;
    public String gender;
    public List<String> trainingAim;
    public String trainingExperience;
    /**
     * Read together with heightDisplayUnit. When the unit is ft_in, PersonalInfo takes the whole
     * part as feet and the first two decimals as inches.
     */
    public double height;
    public String heightDisplayUnit;
    public double weight;
    public String weightDisplayUnit;
    /**
     * PersonalInfo.getBirthDay passes this value unchanged to TimeUtils.
     */
    public long birthday;
    public String timezone;
    /**
     * PersonalInfo.isCoachRole looks for COACH in this list, ignoring case.
     */
    public List<String> roles;
    public String promotionName;
    public long cityId;
    public long provinceId;
    public String phoneNumber;
    public String email;
    public boolean isSeedUser;
    public boolean isInternalUser;
    public boolean newActivity;
    public boolean newRecord;
    public boolean usernameModified;
    public boolean includeInviteModule;
    public boolean avatarModified;
    public boolean profileIntact;
    public boolean banned;
    public long totalTrainingDuration;
    public int dailyTrainingTime;
    public int totalEffectiveTrainingDays;
    public int bestContinuedEffectiveTrainingDays;
    public int highestBurnedCalories;
    public int totalBurnedCalories;
    public List<WeekTrainingAim> thisWeekTrainingAim;
    public List<String> thisWeekTrainingDays;
    public int weeklyTrainingDays;
    public String sysatoCodeContent;
    public boolean boundConsultant;
    public boolean hasConsultant;
    public boolean loginSlim;

}
