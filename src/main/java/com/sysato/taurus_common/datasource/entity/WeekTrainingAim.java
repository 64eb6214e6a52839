/*
 * Holds one weekday's training goal, the amount actually trained and a status string. It can be
 * passed between Android components as a Parcelable or stored through Java serialization.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WeekTrainingAim implements Parcelable,Serializable {

    // 周几
    public String dayOfWeek;

    // 训练目标
    public long aim;

    // 实际训练量
    public long reality;

    // 状态：UNTRAINED待开始、COMPLETE已完成
    public String status;

    /**
     * True only when status is exactly the case-sensitive text "COMPLETE"; a null or any other
     * status gives false.
     */
    public boolean isComplete() {
        return "COMPLETE".equals(status);
    }

    /**
     * This is also an exact match, so a null or unknown status counts as neither complete nor not
     * started.
     */
    public boolean isNoStart() {
        return "UNTRAINED".equals(status);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dayOfWeek, aim, reality and status in this order; the Parcel constructor must read the
        // same fields in the same order, or the values land in the wrong fields.
        dest.writeString(this.dayOfWeek);
        dest.writeLong(this.aim);
        dest.writeLong(this.reality);
        dest.writeString(this.status);
    }

	@Override
	public int describeContents() {
		return 0;
	}

    public WeekTrainingAim() {
    }

    protected WeekTrainingAim(Parcel in) {
        this.dayOfWeek = in.readString();
        this.aim = in.readLong();
        this.reality = in.readLong();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<WeekTrainingAim> CREATOR = new Parcelable.Creator<WeekTrainingAim>() {
        @Override
        public WeekTrainingAim createFromParcel(Parcel source) {
            return new WeekTrainingAim(source);
        }

        @Override
        public WeekTrainingAim[] newArray(int size) {
            return new WeekTrainingAim[size];
        }
    };

}
