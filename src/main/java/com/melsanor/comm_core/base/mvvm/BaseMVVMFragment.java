/*
 * Fragment base that obtains its ViewModel from initViewModel in onCreate and hands it to
 * initLivedata.
 */
package com.melsanor.comm_core.base.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.melsanor.comm_core.base.DFragment;

/**
 * MVVM Fragment 基类: onCreate 中创建 viewModel 并调用 initLivedata, 早于视图的 initView.
 */
public abstract class BaseMVVMFragment<VM extends ViewModel> extends DFragment {

    protected VM viewModel;

    protected abstract VM initViewModel();

    protected abstract void initLivedata(VM viewModel);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, so a view recreated from the back stack reuses
        // this viewModel.
        viewModel = initViewModel();
        initLivedata(viewModel);
    }

    /**
     * Empty so subclasses need not implement findView; DFragment still calls it in onViewCreated.
     */
    @Override
    protected void findView(View inflateView, Bundle savedInstanceState) {
    }
}
