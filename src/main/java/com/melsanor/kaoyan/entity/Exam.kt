/*
 * Holds one exam list entry as a Parcelable so it can pass through an Intent or Bundle.
 * writeToParcel and the Parcel constructor must keep the same order: examId, examName, isAttend.
 * writeValue and readValue carry a null Int as null, and the as? Int cast accepts it.
 */
package com.melsanor.kaoyan.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 真题/模考列表项, isAttend 1 为已完成
 */
data class Exam(
    var examId: Int?,
    var examName: String?,
    var isAttend: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(examId)
        parcel.writeString(examName)
        parcel.writeValue(isAttend)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam {
            return Exam(parcel)
        }

        override fun newArray(size: Int): Array<Exam?> {
            return arrayOfNulls(size)
        }
    }
}
