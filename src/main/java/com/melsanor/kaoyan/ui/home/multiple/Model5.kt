/*
 * Renders a home-page module as a nested two-column grid of titled tiles. Each bind creates a new
 * grid layout manager and a new inner adapter for rv_model5, then fills it with data.data. Each
 * tile gets the entry's title and a cl_main background on its icon view.
 */
package com.melsanor.kaoyan.ui.home.multiple

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsDataEntity
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity

/**
 * 首页-自定义
 */
class Model5 : QuickItemBinder<PageDetailsDataEntity>() {
    override fun convert(holder: BaseViewHolder, data: PageDetailsDataEntity) {

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_model5)
        // Two columns wrap row by row. For example, 5 entries fill three rows, and the last row
        // has a single tile.
        recyclerView.layoutManager = GridLayoutManager(Utils.getApp(), 2)
        val adapter =
            object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model5_layout) {
                override fun convert(holder: BaseViewHolder, item: PageDetailsModuleDataEntity) {
                    // No image is loaded into iv_model5_icon, so the icon area shows only the
                    // cl_main background colour.
                    holder.setText(R.id.tv_model5_name, item.title)
                        .setBackgroundColor(
                            R.id.iv_model5_icon,
                            context.resources.getColor(R.color.cl_main)
                        )

                }
            }
        // The grid shows every entry in data.data, in order.
        adapter.setNewInstance(data.data)
        recyclerView.adapter = adapter

    }

    override fun getLayoutId(): Int =
        R.layout.item_home_page_04
}
