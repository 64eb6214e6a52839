/*
 * Parcelable screen on/off flag: writeToParcel stores it, and CREATOR rebuilds it through the
 * Parcel constructor, so both must agree on one int.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

data class VirgoScreenState(val on: Boolean) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as a single int, 1 for on and 0 for off.
        dest.writeInt(if (on) 1 else 0)
    }

    /**
     * Only exactly 1 restores on; any other int, such as 2, reads back as off.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirgoScreenState> = object : Parcelable.Creator<VirgoScreenState> {
            override fun createFromParcel(source: Parcel): VirgoScreenState {
                return VirgoScreenState(source)
            }

            override fun newArray(size: Int): Array<VirgoScreenState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
