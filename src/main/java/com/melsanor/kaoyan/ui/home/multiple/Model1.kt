/*
 * Renders a home-page carousel module. On each bind it gives the BGABanner an adapter that loads
 * each page's image by URL, gathers the img_url of every entry in data.data in order, and passes
 * that list to the banner.
 */
package com.melsanor.kaoyan.ui.home.multiple

import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.PageDetailsDataEntity

/**
 * 首页-自定义-轮播模块
 */
class Model1 : QuickItemBinder<PageDetailsDataEntity>() {
    override fun convert(holder: BaseViewHolder, data: PageDetailsDataEntity) {
        val banner: BGABanner = holder.getView(R.id.banner_home)
        banner.setAdapter(BGABanner.Adapter<ImageView, String> { _, itemView, url, _ ->
            GlideUtils.loadImg(itemView, url)
        })
        // The list holds String? so entries without an img_url keep their slot. Banner page n then
        // always matches data.data[n].
        val urlList = mutableListOf<String?>()
        data.data.forEach { urlList.add(it.img_url) }
        // Only image URLs are supplied. Passing null for the second argument means no per-page tip
        // text.
        banner.setData(urlList, null)
        banner.setDelegate(BGABanner.Delegate<View, Any> { _, _, _, _ -> })
    }

    override fun getLayoutId(): Int =
        R.layout.item_home_page_01
}
