/*
 * Routes a navigation request to a screen based on its parameters. linkType 2 opens
 * WebViewActivity with linkUrl and title and stops there. Otherwise linkPageType is matched
 * against the LinkPageType codes. The question bank, my center and exchange code pages require
 * login: while LoginUserInfoHelper.isLogin() is false, they call openLoginAct(context, 3, 0)
 * instead. A null or unmatched linkPageType starts nothing.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct
import com.melsanor.kaoyan.ui.clalist.openClaListAct
import com.melsanor.kaoyan.ui.exchange.ExchangeCodeActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.ui.question.QuestionActivity
import com.melsanor.kaoyan.ui.webview.WebViewActivity

object JumpToPage {

    const val TAG = "JumpToPage"

    fun jumpToPage(
        context: Context,
        title: String? = null,
        linkPageType: Int? = null,
        linkPageId: Int? = null,
        claProductType: Int? = null,
        linkType: Int? = null,
        linkUrl: String? = null,
        productId: Int? = null
    ) {
        Log.i(
            TAG,
            "JumpToPage----> title = $title | linkPageType = $linkPageType | linkPageId = $linkPageId | claProductType = $claProductType | linkType = $linkType | linkUrl = $linkUrl | productId = $productId"
        )

        // linkType is checked first, so linkPageType is ignored whenever linkType is 2.
        if (linkType == 2) {
            //跳转外链
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", linkUrl)
                putExtra("title", title)
            })
            return
        }

        when {
            linkPageType == LinkPageType.claList -> {//课程列表
                // title must be non-null on this path, because title!! throws otherwise.
                openClaListAct(context, page_id = linkPageId.toString(), title = title!!)
            }
            linkPageType == LinkPageType.claDetails -> {//课程详情
                openClaDetailsAct(context, productId, claProductType)
            }
            linkPageType == LinkPageType.qustionLib -> { //题库首页
                if (!LoginUserInfoHelper.isLogin()) {
                    openLoginAct(context,3,0)
                } else {
                    context.startActivity(Intent(context, QuestionActivity::class.java))
                }
            }
            linkPageType == LinkPageType.myCenter -> { //我的
                if (!LoginUserInfoHelper.isLogin()) {
                    openLoginAct(context,3,0)
                } else {
                    context.startActivity(Intent(context, MainActivity::class.java).apply {
                        // MainActivity receives the tab through the showTabPosition extra: 2 here
                        // and 0 for home.
                        putExtra("showTabPosition", 2)
                    })
                }
            }
            linkPageType == LinkPageType.home -> {
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    putExtra("showTabPosition", 0)
                })
            }
            linkPageType == LinkPageType.exchangeCode -> {//运营活动领取优惠券
                if (!LoginUserInfoHelper.isLogin()) {
                    openLoginAct(context,3,0)
                } else {
                    // The exchangeIsFirstOpen flag is stored as false in SPUtils before the
                    // exchange screen opens, and only for logged-in users.
                    SPUtils.getInstance().put("exchangeIsFirstOpen", false)
                    context.startActivity(Intent(context, ExchangeCodeActivity::class.java))
                }
            }
        }
    }
}
