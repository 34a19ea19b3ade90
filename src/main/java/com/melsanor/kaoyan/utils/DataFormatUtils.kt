/*
 * Formats second counts as clock-style durations and epoch seconds as display timestamps, using
 * the pattern strings in DataConstant. Durations are rendered by treating the seconds as an
 * instant in a fixed UTC+8 zone and shifting back eight hours, so the clock fields read as elapsed
 * time on any device. Timestamps use the device's default zone instead.
 */
package com.melsanor.kaoyan.utils

import android.annotation.SuppressLint
import com.melsanor.comm_core.net.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DataFormatUtils {

    @JvmStatic
    fun dataToDuration(duration:Any?): String{

        // Input is in seconds. 3600 or more uses HH:mm:ss, so 3725 gives "01:02:05". Below that,
        // mm:ss, so 125 gives "02:05".
        val timeStr = when (duration) {
            is Long -> {
                // Compares seconds against hour1, which is itself in seconds. HH is an hour of
                // day, so 24 hours or more wraps: 90000 seconds (25 h) prints 01:00:00.
                val formatStr = when(duration >= DataConstant.hour1){
                        true -> DataConstant.durationFormat_1
                       else -> DataConstant.durationFormat_3
                    }
                val dateFormat = SimpleDateFormat(formatStr).apply { timeZone = DataConstant.zone8 }
                // The seconds are formatted as an epoch instant in UTC+8, so subtracting 8 hours makes
                // 0 print as 00:00.
                val dataStr = dateFormat.format(duration*1000 - DataConstant.hour8)
                dataStr
            }
            is Int -> {
                val formatStr = when(duration >= DataConstant.hour1){
                    true -> DataConstant.durationFormat_1
                    else -> DataConstant.durationFormat_3
                }
                val dateFormat = SimpleDateFormat(formatStr).apply { timeZone = DataConstant.zone8 }
                val dataStr = dateFormat.format(duration*1000 - DataConstant.hour8)
                dataStr
            }
            else -> {
                try {
                    // Any other type goes through its string form, so the String "125" or the
                    // Double 125.0 both give 02:05. Null becomes "null", fails to parse, and falls
                    // to the catch, which returns 00:00.
                    val seconds = "$duration".toDouble()
                    val formatStr = when(seconds >= DataConstant.hour1){
                        true -> DataConstant.durationFormat_1
                        else -> DataConstant.durationFormat_3
                    }
                    val dateFormat = SimpleDateFormat(formatStr).apply { timeZone = DataConstant.zone8 }
                    val millis = seconds*1000 - DataConstant.hour8
                    val dataStr =  dateFormat.format(millis)
                    dataStr
                }catch (e:Exception){
                    Logger.e("dataToDuration error $e")
                    "00:00"
                }
            }
        }
        return timeStr
    }


    /**
     * Takes epoch seconds as a Long; any other type, Int included, returns 00:00. With flag true,
     * a time on the current calendar day gives 今天 plus HH:mm and any other day gives MM月dd日 HH:mm.
     * With flag false, only HH:mm is returned.
     */
    fun dataToFormat1(data:Any?,flag:Boolean = true): String {
        val timeStr = when (data) {
            is Long -> {
                val dateStr = when {
                    flag -> {
                        val todayC = Calendar.getInstance()
                        todayC.time = Date(System.currentTimeMillis())

                        val time = Calendar.getInstance()
                        time.time = Date(data * 1000)

                        when {
                            // Matches year and day of year rather than a 24-hour window, so 23:59
                            // yesterday is not counted as today.
                            todayC.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                                    && todayC.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR) ->
                                "今天 ${SimpleDateFormat(DataConstant.durationFormat_2).format(data * 1000)}"
                            else ->
                                SimpleDateFormat(DataConstant.dataFormat_2).format(data * 1000)
                        }
                    }
                    else -> {
                        SimpleDateFormat(DataConstant.durationFormat_2).format(data * 1000)
                    }
                }
                dateStr
            }
            else -> {
                "00:00"
            }
        }
        return timeStr
    }

    @SuppressLint("SimpleDateFormat")
    class DataConstant{
        companion object{

            const val dataFormat_1 = "yyyy:MM:dd HH:mm:ss"
            const val dataFormat_2 = "MM月dd日 HH:mm"

            const val durationFormat_1 = "HH:mm:ss"
            const val durationFormat_2 = "HH:mm"
            const val durationFormat_3 = "mm:ss"

            const val hour1 = 3600
            /**
             * In milliseconds, 28,800,000, unlike hour1, which is in seconds.
             */
            const val hour8 = 3600*1000 * 8

            /** The zone the durations are formatted in, whatever the device's own zone. */
            val zone8: TimeZone = TimeZone.getTimeZone("GMT+08:00")
        }
    }
}
