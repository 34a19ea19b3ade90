/*
 * Subclasses implement only the two abstract callbacks. Because this is a DisposableObserver, the
 * instance passed to subscribeWith is also the Disposable that cancels it.
 */
package com.melsanor.comm_core.utils.rx.subsciber;

import com.melsanor.comm_core.utils.rx.exception.RxException;

import io.reactivex.observers.DisposableObserver;

/**
 * 订阅者: onNext 转给 onSuccess, 错误包装成 RxException 交给 onError(RxException)
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(RxException e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error that is already an RxException is passed on unchanged instead of being wrapped
        // a second time.
        onError(e instanceof RxException ? (RxException) e : new RxException(e));
    }

    @Override
    public void onComplete() {
    }
}
