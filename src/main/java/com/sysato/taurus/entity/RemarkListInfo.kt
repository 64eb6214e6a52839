/*
 * Holds one page of course comments: the user's own comment, the overall count, the page records
 * and the paging counters. All of them go through a Parcel, the comments as serialized objects.
 */
package com.sysato.taurus.entity

import android.os.Parcel
import android.os.Parcelable

class RemarkListInfo() : Parcelable {

    //当前用户的评论
    var subjectiveComment: CourseComment? = null
    //评论的数量
    var totalCommentCount = 0
    //评论
    var records: List<CourseComment> = arrayListOf()
    var total = 0
    var size = 0
    var current = 0

    /**
     * Reads must follow the same order as writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        total = parcel.readInt()
        size = parcel.readInt()
        current = parcel.readInt()
        subjectiveComment = parcel.readSerializable() as CourseComment?
        totalCommentCount = parcel.readInt()
        records = parcel.readSerializable() as ArrayList<CourseComment>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(size)
        parcel.writeInt(current)
        parcel.writeSerializable(subjectiveComment)
        parcel.writeInt(totalCommentCount)
        parcel.writeSerializable(ArrayList(records))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemarkListInfo> {
        override fun createFromParcel(parcel: Parcel): RemarkListInfo {
            return RemarkListInfo(parcel)
        }

        override fun newArray(size: Int): Array<RemarkListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
