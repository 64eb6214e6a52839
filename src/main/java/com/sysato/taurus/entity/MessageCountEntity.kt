/*
 * Carries a message type and its count across Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must use the same field order, string then int, or values shift.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

data class MessageCountEntity(val messageType: String? = null, val count: Int) : Parcelable {
    /**
     * A null messageType round-trips as null because readString may return null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageType)
        writeInt(count)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageCountEntity> = object : Parcelable.Creator<MessageCountEntity> {
            override fun createFromParcel(source: Parcel): MessageCountEntity {
                return MessageCountEntity(source)
            }

            override fun newArray(size: Int): Array<MessageCountEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
