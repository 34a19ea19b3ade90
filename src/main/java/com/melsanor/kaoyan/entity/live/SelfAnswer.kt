/*
 * Holds the user's answer and the correct answer as a Parcelable pair. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them, answer first. Swapping either side
 * would exchange the two values.
 */
package com.melsanor.kaoyan.entity.live

import android.os.Parcel
import android.os.Parcelable

/**
 * desc    : 我的答案与正确答案
 */
data class SelfAnswer(
    var answer: String?,
    var right_answer: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(right_answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfAnswer> {
        override fun createFromParcel(parcel: Parcel): SelfAnswer {
            return SelfAnswer(parcel)
        }

        override fun newArray(size: Int): Array<SelfAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
