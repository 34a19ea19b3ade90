/*
 * Shows or hides an empty-state page. showNoDataPage reads the entity's type, sets a top icon and
 * text on the page's mTvNoDataPage TextView, and makes the page visible, except for type -1, which
 * hides it. When the entity's msg is not null it replaces each type's built-in default text.
 * NoDataPageEntity defaults to type -1, so an entity built without arguments hides the page.
 */
package com.melsanor.kaoyan.utils

import android.util.Log
import android.view.View
import android.widget.TextView
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R

@Suppress("MemberVisibilityCanBePrivate")
object NoDataPage {
    const val TAG = "NoDataPage"

    /**
     * Holds the choice for one call. Both fields are mutable, so one instance can be retyped and
     * reused between calls.
     */
    class NoDataPageEntity(
            var type: Int = -1,
            var msg: String? = null)

    fun showNoDataPage(view: View, entity: NoDataPageEntity) {
        Log.i(TAG, "no data page -> type = ${entity.type} | msg = ${entity.msg}")

        /**
         * The passed view must contain a TextView with this id whenever type is not -1, because
         * every branch except -1 uses it.
         */
        val mTvNoDataPage = view.findViewById<TextView>(R.id.mTvNoDataPage)

        when (entity.type) {
            1 -> {
                // Type 1 clears any icon and text left by an earlier call, so the page shows blank
                // instead of a stale state.
                mTvNoDataPage.setCompoundDrawables(null, null, null, null)
                mTvNoDataPage.text = ""
                view.visibility = View.VISIBLE
            }
            2 -> {
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_nonet, null)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first: a square from 0 to dip2px(140f) on both axes.
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                // Types 2 and 3 share the no-network icon and differ only in their default text.
                mTvNoDataPage.text = entity.msg ?: "断网了，请检查网络设置"
                view.visibility = View.VISIBLE
            }
            3 -> {
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_nonet, null)
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "很遗憾，加载失败了！"
                view.visibility = View.VISIBLE
            }
            4 -> {
                // Types 4 and 5 share one empty icon and types 6 and 7 each use another, while 5,
                // 6 and 7 fall back to the same default text.
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_empty, null)
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "未查询到数据"
                view.visibility = View.VISIBLE
            }
            5 -> {
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_empty, null)
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "暂无订单"
                view.visibility = View.VISIBLE
            }
            6 -> {
                val drawable = view.context.resources.getDrawable(R.drawable.ic_state_data_empty, null)
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "暂无订单"
                view.visibility = View.VISIBLE
            }
            7 -> {
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_empty_1, null)
                drawable.setBounds(0, 0, CommonUtils.dip2px(140f), CommonUtils.dip2px(140f))
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "暂无订单"
                view.visibility = View.VISIBLE
            }
            -1 -> view.visibility = View.GONE
            else -> {
                val drawable = view.context.resources.getDrawable(R.mipmap.ic_state_nonet, null)
                // Unknown types, for example 0 or 8, keep an icon but give it zero bounds, so it
                // takes no space and only the text shows.
                drawable.setBounds(0, 0, 0, 0)
                mTvNoDataPage.setCompoundDrawables(null, drawable, null, null)
                mTvNoDataPage.text = entity.msg ?: "暂无订单"
                view.visibility = View.VISIBLE
            }
        }
    }
}
