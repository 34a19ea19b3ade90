/*
 * Base for request models that pair a lazily built API object with a deploy pipeline. deploy
 * subscribes the request on the IO scheduler, delivers on the main thread, routes the BaseModel by
 * its err code to the ModelCallbacks, and can wrap the request in the top DActivity's progress
 * dialog. Every subscription goes into one CompositeDisposable, so onDestroy cancels all pending
 * requests at once.
 */
package com.melsanor.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.melsanor.comm_core.base.DActivity;
import com.melsanor.comm_core.net.BaseModel;
import com.melsanor.comm_core.net.ModelCallbacks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * MVP 请求模型: getApi() 为 initApi() 创建的接口 (只创建一次), deploy 发起 Observable 请求
 */
public abstract class MvpBaseModel<T> {

    private T api;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public abstract T initApi();

    public T getApi() {
        // Built on first call and cached; initApi runs again only if it returned null.
        if (api == null) {
            api = initApi();
        }
        return api;
    }

    public <D> void deploy(Observable<BaseModel<D>> observable, PublishSubject<Lifecycle.Event> lifecycleSubject, ModelCallbacks<D> callbacks) {
        deploy(observable, lifecycleSubject, callbacks, true);
    }

    /**
     * 在 IO 线程请求, 主线程回调: err 为 0 时 onSuccess(data), 其它 err 时 onException(model),
     * 网络或解析失败时 onException(null). lifecycleSubject 发出 ON_DESTROY 或调用 onDestroy() 后不再回调.
     *
     * @param isShowLoading 请求期间是否在当前页面 (DActivity) 显示加载框
     */
    public <D> void deploy(Observable<BaseModel<D>> observable, PublishSubject<Lifecycle.Event> lifecycleSubject, ModelCallbacks<D> callbacks, boolean isShowLoading) {
        // The top activity is captured when deploy is called, so the dialog belongs to whatever
        // page was on top then; a page that is not a DActivity gets no dialog.
        Activity activity = isShowLoading ? ActivityUtils.getTopActivity() : null;
        DActivity loadingActivity = activity instanceof DActivity ? (DActivity) activity : null;
        // takeUntil ends the stream on ON_DESTROY with no callback at all, while doFinally still
        // hides the dialog after success, error, that completion or disposal.
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .takeUntil(lifecycleSubject.filter(event -> event == Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (loadingActivity != null) {
                        loadingActivity.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    if (loadingActivity != null) {
                        loadingActivity.hideProgressDialog();
                    }
                })
                .subscribe(model -> {
                    if (model.getErr() == 0) {
                        callbacks.onSuccess(model.getData());
                    } else {
                        callbacks.onException(model);
                    }
                }, throwable -> callbacks.onException(null)));
    }

    /**
     * 取消所有未完成的请求
     */
    public void onDestroy() {
        // clear rather than dispose keeps the container usable, so deploy can still be called
        // after onDestroy.
        mCompositeDisposable.clear();
    }
}
