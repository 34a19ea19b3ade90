package com.melsanor.kaoyan.base

/**
 * A fragment whose data is loaded only when it is shown: subclasses call loadData from their
 * visibility and resume hooks instead of loading in initView.
 */
abstract class LazyFragment : TFragment() {

    abstract fun loadData()
}
