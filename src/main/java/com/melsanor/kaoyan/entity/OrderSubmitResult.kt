/*
 * Holds an order-submission result and makes it Parcelable so Android can pass it through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR rebuilds instances through that constructor.
 */
package com.melsanor.kaoyan.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderSubmitResult(
    var leftTime: Int? = null,
    var orderId: Int? = null,
    var orderNumber: String? = null,
    var orderStatus: String? = null,
    var paymentInfo: PaymentInfo? = null,
    var price: Double? = null,
    var qrcode: String? = null,
    var wechat: String? = null,
    var isSunland: Int? = null,
    var qrcode_desc: String? = null,
    var productName: String? = null,
    var productId: Int,
    var claType: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. Nullable numbers come back boxed from readValue, and the as? casts
     * keep a written null as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PaymentInfo::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(leftTime)
        parcel.writeValue(orderId)
        parcel.writeString(orderNumber)
        parcel.writeString(orderStatus)
        // writeParcelable records the object's class before its data, so readParcelable needs
        // PaymentInfo's class loader to find that class again.
        parcel.writeParcelable(paymentInfo, flags)
        parcel.writeValue(price)
        parcel.writeString(qrcode)
        parcel.writeString(wechat)
        parcel.writeValue(isSunland)
        parcel.writeString(qrcode_desc)
        parcel.writeString(productName)
        // productId and claType are non-null, so they use plain writeInt with no null marker, and
        // readInt reads them back.
        parcel.writeInt(productId)
        parcel.writeInt(claType)
    }

    /**
     * Returns 0, so no file descriptors are flagged in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unmarshal this type.
     */
    companion object CREATOR : Parcelable.Creator<OrderSubmitResult> {
        override fun createFromParcel(parcel: Parcel): OrderSubmitResult {
            return OrderSubmitResult(parcel)
        }

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderSubmitResult?> {
            return arrayOfNulls(size)
        }
    }
}
