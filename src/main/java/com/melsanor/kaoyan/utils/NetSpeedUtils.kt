/*
 * Reports received network traffic once a second through the netSpeed callback. start() records
 * the current total, then subscribes to an interval that runs on the io scheduler and delivers
 * results on the main thread. The caller must dispose the returned Disposable to stop it.
 * lastTotalRxBytes is shared between start() and the map step, which replaces it on every tick.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import android.net.TrafficStats
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NetSpeedUtils constructor(var context: Context, var netSpeed: ((speed: Long) -> Unit)? = null) {

    private var lastTotalRxBytes: Long = 0


    fun start(): Disposable {
        lastTotalRxBytes = getTotalRxBytes()
        return mNetWorkSpeedObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                netSpeed?.invoke(it)
            }, {

            })
    }

    /**
     * Ticks at once (about 0, start() takes the total first), then every second. Each tick emits the KB received since the last tick. For
     * example, totals of 5000 then 5120 emit 120.
     */
    private val mNetWorkSpeedObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
        .map {
            val nowTotalRxBytes: Long = getTotalRxBytes()
            val netSpeed = nowTotalRxBytes - lastTotalRxBytes
            lastTotalRxBytes = nowTotalRxBytes
            return@map netSpeed
        }

    private fun getTotalRxBytes(): Long {
        // The app's own uid is checked for traffic support; if it is unsupported the total is 0.
        // Otherwise the device-wide total is returned in whole KB, so 2047 bytes gives 1.
        return if (TrafficStats.getUidRxBytes(context.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) {
            0
        } else TrafficStats.getTotalRxBytes() / 1024
    }


    companion object {
        const val Tag = "NetSpeedUtils"
    }

}
