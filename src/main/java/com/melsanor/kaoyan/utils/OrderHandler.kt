/*
 * Routes the result of an order submission to its next screen according to the order status. A NEW
 * order opens the payment web page in WebViewActivity, with app and login values added as query
 * parameters. A DEAL order posts a MainActivityRefreshEvent, then shows a toast or, when there is
 * a QR code or WeChat value, opens PaySuccessfulActivity. A null status, or any other status, does
 * nothing.
 */
package com.melsanor.kaoyan.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.kaoyan.BuildConfig
import com.melsanor.kaoyan.api.OrderStatus
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.event.MainActivityRefreshEvent
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.order.PaySuccessfulActivity
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus

object OrderHandler {

    fun orderHandlerToNext(context: Context, data: OrderSubmitResult, handlerType: Int = 0) {
        data.orderStatus?.let {
            // valueOf throws IllegalArgumentException when the status string matches no
            // OrderStatus constant.
            when (OrderStatus.valueOf(it)) {
                OrderStatus.NEW -> {
                    // The URL is h5Url and "?", followed by app_id, version, token, user_id and
                    // order_id; handlerType also travels separately as the "flag" extra.
                    val url = (if (handlerType == 1) {
                        "${data.paymentInfo?.h5Url}?"
                    } else {
                        "${data.paymentInfo?.h5Url}?"
                    }) + ("app_id=${BuildConfig.AppId}" +
                            "&version=${BuildConfig.VERSION_CODE}" +
                            "&token=${LoginUserInfoHelper.getUserInfo().token}" +
                            "&user_id=${LoginUserInfoHelper.getUserInfo().user.user_id}" +
                            if (handlerType == 1) {
                                "&order_id=${data.orderId}"
                            } else {
                                "&order_id=${data.orderId}"
                            })
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", "确认订单")
                    intent.putExtra("orderId", data.orderId)
                    intent.putExtra("flag", handlerType)
                    // From an Activity the page starts for result with request code 0. Any other
                    // context has no result path and needs NEW_TASK to start an activity.
                    if (context is Activity) {
                        context.startActivityForResult(intent, 0)
                    } else {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                OrderStatus.DEAL -> {
                    // The refresh event is posted before either outcome, so the main screen
                    // refreshes whether or not the success page opens.
                    EventBus.getDefault().post(MainActivityRefreshEvent(0))
                    if (data.qrcode.isNullOrBlank() && data.wechat.isNullOrBlank()) {
                        ToastUtils.showShort("课程报名成功，开始学习吧~")
                    } else {
                        val intent = Intent(context, PaySuccessfulActivity::class.java)
                        // The whole result object goes into the extra, so OrderSubmitResult must
                        // be Parcelable or Serializable.
                        intent.putExtra("data", data)
                        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
                else -> return@let
            }
        }
    }
}
