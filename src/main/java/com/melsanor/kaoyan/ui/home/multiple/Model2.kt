/*
 * Renders a home-page icon module as a nested four-column grid. Each bind attaches a fresh grid
 * layout manager and a new inner adapter to rv_model2, then fills it with data.data. Each inner
 * cell shows the entry's title and loads its img_url into an icon view. The icon view is tinted
 * with cl_main behind the image.
 */
package com.melsanor.kaoyan.ui.home.multiple

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsDataEntity
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity

/**
 * 首页-自定义-icon
 */
class Model2 : QuickItemBinder<PageDetailsDataEntity>() {
    override fun convert(holder: BaseViewHolder, data: PageDetailsDataEntity) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_model2)
        // Four columns wrap row by row. For example, 6 entries give two rows: 4 in the first and 2
        // in the second.
        recyclerView.layoutManager = GridLayoutManager(Utils.getApp(), 4)
        // The inner adapter is created anew on every outer bind. A recycled outer holder therefore
        // never keeps items from a previous module.
        val adapter =
            object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model2_layout) {
                override fun convert(holder: BaseViewHolder, item: PageDetailsModuleDataEntity) {
                    // The cl_main background is set before the image load. It stays visible
                    // wherever the loaded image does not cover the view.
                    holder.setText(R.id.tv_model2_name, item.title)
                        .setBackgroundColor(
                            R.id.iv_model2_icon,
                            context.resources.getColor(R.color.cl_main)
                        )
                    GlideUtils.loadImg(holder.getView<ImageView>(R.id.iv_model2_icon), item.img_url)
                }
            }
        // data.data is handed to the adapter as its item list.
        adapter.setNewInstance(data.data)
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int =
        R.layout.item_home_page_02
}
