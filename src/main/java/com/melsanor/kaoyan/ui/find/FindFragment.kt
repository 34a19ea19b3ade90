/*
 * Supplies the base fragment with the fragment_find_layout layout and a FindViewModel taken from
 * the viewModels() delegate, scoped to this fragment.
 */
package com.melsanor.kaoyan.ui.find

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

import com.melsanor.comm_core.base.mvvm.BaseMVVMFragment
import com.melsanor.kaoyan.R

/**
 * 发现
 */
class FindFragment : BaseMVVMFragment<FindViewModel>() {
    val viewModel1: FindViewModel by viewModels()

    override fun getCreateViewLayoutId(): Int {
        return R.layout.fragment_find_layout
    }



    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
    }

    override fun initListener() {

    }

    override fun initDataAfterView() {

    }

    override fun initLivedata(viewModel: FindViewModel) {

    }


    /**
     * Returns the delegate-backed property, so the model is created on first access here and kept
     * across configuration changes by the fragment's ViewModelStore.
     */
    override fun initViewModel(): FindViewModel? {
        return viewModel1
    }

}
