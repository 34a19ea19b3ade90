/*
 * Starts ClaListActivity only when a network connection is present, passing the ids and title as
 * intent extras under the keys the activity reads.
 */
@file:JvmName("ClaListActivityKt")

package com.melsanor.kaoyan.ui.clalist

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper

/**
 * By default the project id is the logged-in user's sku id as text and app_id is DevelopHelper.APPID.
 */
fun openClaListAct(context: Context,project_second_id : String? = LoginUserInfoHelper.getSkuId().toString()
                    ,page_id: String,app_id: String = DevelopHelper.APPID.toString(),title: String? = null) {
    // With no connection, a toast is shown and the activity is not started.
    if (!CommonUtils.hasNetWorkConection()) {
        ToastUtils.showShort(R.string.str_no_net_prompts)
        return
    }
    // These keys must match the ones ClaListActivity.initView reads back.
    context.startActivity(Intent(context,ClaListActivity::class.java).apply {
        putExtra("project_second_id",project_second_id)
        putExtra("page_id",page_id)
        putExtra("app_id",app_id)
        putExtra(ClaListActivity.CLA_LIST_TITLE,title)
    })
}
