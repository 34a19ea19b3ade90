/*
 * Activity base that adds a ViewModel and a CompositeDisposable to DActivity; subclasses provide
 * initViewModel, for example through getModel, and initLiveData, and collect their Rx
 * subscriptions with addDisposable so they end in onDestroy.
 */
package com.melsanor.comm_core.base.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.comm_core.base.DActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVVM Activity 基类: 布局加载之前 (initDataBeforeView) 创建 viewModel 并调用 initLiveData,
 * 所以 setContentView 和 initView 中都可以使用 viewModel.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel> extends DActivity {

    protected VM viewModel;

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected abstract VM initViewModel();

    protected abstract void initLiveData(VM viewModel);

    @Override
    protected void initDataBeforeView() {
        viewModel = initViewModel();
        initLiveData(viewModel);
    }

    /**
     * Empty so MVVM subclasses need not implement findView.
     */
    @Override
    protected void findView(View inflateView, Bundle savedInstanceState) {
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * A new provider per call, but it reads the activity's ViewModelStore, so repeated get calls
     * for one class return the same instance.
     */
    protected ViewModelProvider getModel() {
        return new ViewModelProvider(this);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
