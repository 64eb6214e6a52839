/*
 * One ranking row, for a challenge or a course best score depending on type. Its display helpers
 * turn likes, roles and position into text and drawables. The drawable helpers load resources
 * through AppContextHolder.getContext().
 */
package com.sysato.taurus.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.utils.AppContextHolder;

import java.io.Serializable;
import java.util.List;

import unnamed.ListUtils;

public class ChallengeRank implements Serializable {

    public final static String RANK_TYPE_CHALLENGE = "CHALLENGE";
    public final static String RANK_TYPE_COURSE    = "USER_BEST_SCORE";


    public String accountId;
    public String avatar;
    public String username;
    public int position;
    public long score;
    public String scoreUnit;
    public double oneRepetitionMax;
    public String result;
    public String unit;
    public int repeat;
    public int weight;
    public String rankName;
    public List<String> roles;
    public long challengeId;
    public String challengeName;
    public long trainingRecordId;
    public long trainingTime;
    public long likesCount;
    public boolean liked;
    /**
     * Defaults to the challenge type; isCourse compares against RANK_TYPE_COURSE ignoring case.
     */
    public String type = RANK_TYPE_CHALLENGE;

    /**
     * Set through the one-argument constructor; the no-argument constructor leaves it false.
     */
    public boolean isDim;

    public String getLikeCount(){
        // Counts above 9999 collapse to "1w+": 9999 shows "9999", while 10000 shows "1w+".
        return likesCount > 9999 ? "1w+" : String.valueOf(likesCount);
    }

    public boolean isCourse() {
        return RANK_TYPE_COURSE.equalsIgnoreCase(type);
    }

    public Drawable getLikeRes(){
        return ContextCompat.getDrawable(AppContextHolder.getContext(),
                liked ?
                        R.mipmap.icon_like_sel :
                        R.mipmap.icon_like_nor);
    }

    public boolean isCoachRole(){
        // A null or empty roles list means no coach; otherwise any entry equal to COACH, in any
        // case, matches.
        if (ListUtils.isEmpty(roles)){
            return false;
        }
        for (String role : roles) {
            if ("COACH".equalsIgnoreCase(role)){
                return true;
            }
        }
        return false;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public Drawable getRankTag(){
        Context context = AppContextHolder.getContext();
        // Only positions 1 to 3 get a tag; any other position, zero included, returns null, so
        // callers must handle null.
        if (position == 1){
            return context.getDrawable(R.mipmap.icon_rank_top1);
        }else if (position == 2){
            return context.getDrawable(R.mipmap.icon_rank_top2);
        }else if (position == 3){
            return context.getDrawable(R.mipmap.icon_rank_top3);
        }
        return null;
    }

    public ChallengeRank() {
    }

    public ChallengeRank(boolean isDim) {
        this.isDim = isDim;
    }
}
