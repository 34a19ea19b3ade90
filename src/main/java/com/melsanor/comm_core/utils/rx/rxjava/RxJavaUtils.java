/*
 * Timer helpers built on RxJava that deliver their values on the Android main thread. Each returns
 * the subscription, so the caller cancels the timer by disposing it.
 */
package com.melsanor.comm_core.utils.rx.rxjava;

import com.melsanor.comm_core.utils.rx.subsciber.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxJavaUtils {

    /**
     * 延时执行 (主线程回调)
     *
     * @param delaySeconds 延时秒数
     */
    public static Disposable delay(long delaySeconds, Consumer<Long> consumer) {
        return Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 倒计时: 每秒在主线程发出剩余秒数 totalSeconds ... 0, 结束后 onComplete
     */
    public static Disposable countDown(long totalSeconds, BaseSubscriber<Long> subscriber) {
        // interval fires tick 0 at once and take(totalSeconds + 1) keeps ticks 0 to totalSeconds.
        // The map turns these into a countdown, so totalSeconds 3 gives 3, 2, 1, 0 and then
        // onComplete.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds + 1)
                .map(tick -> totalSeconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }
}
