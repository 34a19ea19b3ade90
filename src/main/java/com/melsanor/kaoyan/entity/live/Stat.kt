/*
 * Holds an option and its rate as a Parcelable. The rate goes through writeValue and readValue
 * rather than writeInt, so a null rate comes back as null. The Parcel constructor must read answer
 * and then rate, matching writeToParcel.
 */
package com.melsanor.kaoyan.entity.live

import android.os.Parcel
import android.os.Parcelable

/**
 * desc    : 选项及选择该选项的人数百分比
 */
data class Stat(
    var answer: String?,
    var rate: Int?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeValue(rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat {
            return Stat(parcel)
        }

        override fun newArray(size: Int): Array<Stat?> {
            return arrayOfNulls(size)
        }
    }
}
