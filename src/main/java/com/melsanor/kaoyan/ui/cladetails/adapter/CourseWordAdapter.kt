/*
 * Lists material entries by file name; tapping a row hands that row's entity to the constructor
 * callback.
 */
package com.melsanor.kaoyan.ui.cladetails.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.utils.rx.RxBindingUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.MaterialsEntity
import io.reactivex.functions.Consumer

class CourseWordAdapter(private val onItemClickListener: (MaterialsEntity) -> Unit) :
    BaseQuickAdapter<MaterialsEntity, BaseViewHolder>(R.layout.item_cla_details_word, null) {
    override fun convert(helper: BaseViewHolder, item: MaterialsEntity) {
        helper.setText(R.id.mTvTitle, item.file_name)
        // The lambda captures the item bound at this call, so a recycled row reports its current
        // entry.
        RxBindingUtils.setViewClicks(helper.itemView, Consumer<Any> { onItemClickListener.invoke(item) })

    }


}
