/*
 * Wraps the single cashier page URL in a Parcelable so it can pass between screens. The Parcel
 * constructor reads back the one string that writeToParcel writes, including null.
 */
package com.melsanor.kaoyan.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 支付信息, h5Url 为收银台页面
 */
data class PaymentInfo(var h5Url: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(h5Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
