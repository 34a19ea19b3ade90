/*
 * Lets a layout set rv_claItemsAuditionAdapter on a RecyclerView so data binding pushes a list
 * into its adapter.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity

import kotlin.jvm.JvmStatic

/**
 * 课程详情试听数据绑定
 */
object ClaItemsAuditionBindingAdapter {
    @BindingAdapter("rv_claItemsAuditionAdapter")
    @JvmStatic
    fun refreshClaItemsAuditionAdapter(recyclerView: RecyclerView, data: MutableList<MultiClaModuleDataEntity>) {
        val adapter = recyclerView.adapter
        // Does nothing until a ClaItemsAuditionAdapter is attached, so set the adapter before
        // binding delivers data.
        if (adapter != null && adapter is ClaItemsAuditionAdapter) {
            adapter.refresh(data)
        }
    }
}
