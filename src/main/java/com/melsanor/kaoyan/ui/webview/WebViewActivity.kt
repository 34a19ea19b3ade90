/*
 * Hosts a web page in an activity and lets the page's scripts call back into the app through an
 * object registered under the name "android". AndroidJs parses each script call's JSON with Gson.
 * It then opens a PDF, jumps to another page, shows a share dialog, or, after a payment with err
 * 0, posts an order-list refresh and opens PaySuccessfulActivity with the order and the flag from
 * the launching intent. The activity also observes two WebViewViewModel events: one shows a toast
 * and closes, and the other builds an OrderSubmitResult and opens the same success page.
 */
package com.melsanor.kaoyan.ui.webview

import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.melsanor.comm_core.web.BaseWebViewActivity
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.entity.PayResult
import com.melsanor.kaoyan.entity.WebViewPdfActionEntity
import com.melsanor.kaoyan.entity.WebViewSharedActionEntity
import com.melsanor.kaoyan.event.OrderListUpdateEvent
import com.melsanor.kaoyan.ui.order.PaySuccessfulActivity
import com.melsanor.kaoyan.ui.pdf.openPdfAct
import com.melsanor.kaoyan.ui.share.ShareDialog
import com.melsanor.kaoyan.utils.JumpToPage

import org.greenrobot.eventbus.EventBus

/**
 * @description  WebView展示的界面的Activity
 */
class WebViewActivity : BaseWebViewActivity() {

    /**
     * Stays null until initDataAfterView assigns it, and the observers there rely on that
     * assignment coming first.
     */
    private var viewModel: WebViewViewModel? = null

    override fun initDataAfterView() {
        super.initDataAfterView()

        viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
        viewModel!!.orderRequestFinishEvent.observe(this, Observer {
            ToastUtils.showShort("请进入个人中心“我的订单”查看本次支付结果")
            finish()
        })

        viewModel!!.orderResultEvent.observe(this, Observer {
            // Null values are ignored. Otherwise the order fields are copied into an
            // OrderSubmitResult with claType 1, and a missing product_id becomes 0. This activity
            // then closes behind the success page.
            if (it != null) {
                var data = OrderSubmitResult(
                    productId = it.product_id ?: 0,
                    productName = it.product_name,
                    qrcode = it.qrcode,
                    qrcode_desc = it.qrcode_desc,
                    wechat = it.wechat,
                    price = it.price,
                    claType = 1
                )

                val intent = Intent(this, PaySuccessfulActivity::class.java)
                intent.putExtra("data", data)
                startActivity(intent)
                finish()
            }
        })

        // The flag extra defaults to 0 when the launching intent lacks it. H5ToNativePayReturn
        // passes it unchanged to PaySuccessfulActivity.
        agentWeb.jsInterfaceHolder.addJavaObject(
            "android",
            AndroidJs(this, intent.getIntExtra("flag", 0))
        )
    }

    /**
     * @param context 上下文
     * @param flag 传给支付成功页的标记，默认为0
     */
    class AndroidJs(var context: AppCompatActivity, var flag: Int = 0) {

        /**
         * The annotation is what exposes each of these methods to the page's JavaScript.
         */
        @JavascriptInterface
        fun H5ToNativeOpenPage(data: String?) {
            Log.e("WebViewActivity", "H5ToNativeOpenPage >> $data")

            val entity = Gson().fromJson(data, WebViewPdfActionEntity::class.java)

            // Type 100 opens the parameters' url as a PDF, titled "文件预览" when no title is given,
            // and does nothing without a url. Any other type goes to JumpToPage with the type as
            // linkPageType.
            if (entity.type == 100) {
                entity?.run {
                    params?.run {
                        url?.let {
                            openPdfAct(context, it, title ?: "文件预览")
                        }
                    }
                }
            } else {
                JumpToPage.jumpToPage(context, entity.params?.title, linkPageType = entity.type, productId = entity.params?.product_id)
            }

        }

        /**
         * Desc:    webView 分享时调用
         */
        @JavascriptInterface
        fun H5ToNativeShareAppPage(data: String?) {
            Log.e("WebViewActivity", "H5ToNativeShareAppPage >> $data")

            val entity = Gson().fromJson(data, WebViewSharedActionEntity::class.java)

            entity?.run {
                params?.run {
                    // The page url is passed in both the second and the sixth argument. The dialog
                    // is shown on the hosting activity's fragment manager.
                    ShareDialog(
                        context,
                        title,
                        url,
                        subtitle,
                        img,
                        url
                    ).show(context.supportFragmentManager, "")
                }
            }

        }

        /**
         * Desc:    webView 支付完成后的回调， native进行处理
         */
        @JavascriptInterface
        fun H5ToNativePayReturn(data: String?) {

            Log.e("WebViewActivity", "H5ToNativePayReturn >> $data")

            // Nothing happens for null data, for an err other than 0, or for a missing orderInfo.
            data?.run {
                val result = Gson().fromJson(data, PayResult::class.java)
                if (result?.params?.err == 0 && result != null) {
                    result.params?.ret?.orderInfo?.run {
                        // Before the success page opens, the order id, or 0 when absent, is posted
                        // on the default EventBus as an OrderListUpdateEvent.
                        var data = OrderSubmitResult(
                            productId = product_id ?: 0,
                            productName = product_name,
                            qrcode = qrcode,
                            qrcode_desc = qrcode_desc,
                            wechat = wechat,
                            price = price,
                            claType = 1
                        )

                        // 发送订单列表刷新请求
                        EventBus.getDefault().post(OrderListUpdateEvent(id ?: 0))

                        // Opens the success page with the order and the flag, then finishes the
                        // hosting activity, so back navigation does not return to the web page.
                        context.run {
                            startActivity(
                                Intent(
                                    this,
                                    PaySuccessfulActivity::class.java
                                ).apply {
                                    putExtra("data", data)
                                    putExtra("flag", flag)
                                }
                            )
                            finish()
                        }
                    }
                }
            }

        }
    }

    companion object {
        const val OrderId = "orderId"
    }

}
