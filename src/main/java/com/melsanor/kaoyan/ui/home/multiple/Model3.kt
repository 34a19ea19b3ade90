/*
 * Renders a titled home-page list module. The module name goes into the header, and the "more"
 * link shows a toast. The entries of data.data fill a vertical nested list. Each row shows the
 * title, a struck-through original-cost text and a rounded icon over a cl_main background. A new
 * inner adapter is built on each bind, so rows never carry items over from an earlier module.
 */
package com.melsanor.kaoyan.ui.home.multiple

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.helper.BaseAdapter
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsDataEntity
import com.melsanor.kaoyan.entity.PageDetailsModuleDataEntity

/**
 * 首页-自定义
 */
class Model3 : QuickItemBinder<PageDetailsDataEntity>() {
    override fun convert(holder: BaseViewHolder, data: PageDetailsDataEntity) {

        val tvTitle = holder.getView<TextView>(R.id.tv_model4_title)
        // The header text comes from the module record, not from any list entry.
        tvTitle.text = data.module.name

        val tvMore = holder.getView<TextView>(R.id.tv_model4_more)
        // Tapping "more" only shows a long toast and does not navigate anywhere.
        tvMore.setOnClickListener { ToastUtils.showLong("查看更多") }

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_model4)
        // The layout manager is built from the RecyclerView's own context and lays rows out
        // vertically.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter =
            object : BaseAdapter<PageDetailsModuleDataEntity>(R.layout.item_home_model_new_layout) {
                override fun convert(holder: BaseViewHolder, item: PageDetailsModuleDataEntity) {
                    holder.setText(R.id.tv_new_name, item.title)
                        .setBackgroundColor(
                            R.id.iv_new_icon,
                            context.resources.getColor(R.color.cl_main)
                        )
                    // Every row shows the same original-cost text, whatever the item is.
                    val textView = holder.getView<TextView>(R.id.mTvOriginalCost)
                    textView.text = "2222"
                    // The strike-through flag is ORed into the paint's existing flags, so other
                    // flags such as anti-aliasing are kept. Repeating this on a recycled row
                    // changes nothing further.
                    textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // A rounded image is loaded via GlideUtils.loadCircleImg, which receives 6 as
                    // its third argument.
                    GlideUtils.loadCircleImg(
                        holder.getView<ImageView>(R.id.iv_new_icon),
                        item.img_url,
                        6
                    )
                }
            }
        adapter.setNewInstance(data.data)
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int =
        R.layout.item_home_page_03
}
