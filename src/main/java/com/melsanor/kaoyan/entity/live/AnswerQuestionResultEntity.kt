/*
 * Carries a live multiple-choice result (the user's own answer, option statistics and a submitted
 * flag) as a Parcelable so Android components can pass it along; CREATOR rebuilds it through the
 * parcel constructor.
 */
package com.melsanor.kaoyan.entity.live

import android.os.Parcel
import android.os.Parcelable

/**
 * desc    : 直播选择题 上报结果，/选择题 上报结果 界面结果实体类
 */
data class AnswerQuestionResultEntity(
    var selfAnswer: SelfAnswer?,
    var stat: List<Stat>?,
    var submitted: Boolean?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SelfAnswer::class.java.classLoader),
        parcel.createTypedArrayList(Stat),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * The write order must match the constructor's read order, or unparcelling misreads the
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selfAnswer, flags)
        parcel.writeTypedList(stat)
        // writeValue keeps a null flag, which the constructor restores through a nullable cast.
        parcel.writeValue(submitted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerQuestionResultEntity> {
        override fun createFromParcel(parcel: Parcel): AnswerQuestionResultEntity {
            return AnswerQuestionResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<AnswerQuestionResultEntity?> {
            return arrayOfNulls(size)
        }
    }


}
