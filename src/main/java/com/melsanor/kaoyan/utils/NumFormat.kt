/*
 * Turns numbers into display text. It parses a string leniently, shortens counts of 10000 and up
 * to units of 万 with one decimal, and prints a double with two decimals.
 */
package com.melsanor.kaoyan.utils

import android.util.Log
import java.math.BigDecimal
import java.text.DecimalFormat

@Suppress("MemberVisibilityCanBePrivate")
object NumFormat {
    const val TAG = "NumFormat"

    @JvmStatic
    fun strToDouble(str: String?): Double {
        // Null or unparsable input yields 0.0 instead of throwing.
        var double = 0.0
        if (str != null) {
            try {
                double = str.toDouble()
            } catch (e: Exception) {
            }
        }
        return double
    }

    @JvmStatic
    fun numFormat(num: Long?): String {
        val destNum = if (num == null) {
            "0"
        } else if (num >= 10000) {
            // For example, 12345 / 10000 = 1.2345, which rounds half up to one place as "1.2万",
            // and 15000 gives "1.5万". Null gives "0" and smaller counts print unchanged.
            BigDecimal(num.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
        } else {
            num.toString()
        }
        Log.i(TAG, "numFormat from $num to $destNum")
        return destNum
    }

    @JvmStatic
    fun numFormat(num: Int?): String {
        val destNum = if (num == null) {
            "0"
        } else if (num >= 10000) {
            BigDecimal(num.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
        } else {
            num.toString()
        }
        Log.i(TAG, "numFormat from $num to $destNum")
        return destNum
    }

    @JvmStatic
    fun numFormat1(num: Double?): String {
        // Null formats the same as 0.0, and 3.456 gives "3.46".
        return DecimalFormat("#.00").format(num ?: 0.0)
    }
}
