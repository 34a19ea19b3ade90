/*
 * Shows a full-width dialog anchored to the bottom of the screen, whose share buttons call a
 * ShareClickListener with a SharedType. Each press builds a new OnekeyShare request from the
 * dialog's current title, text, image and url. It then maps the type to one platform name and
 * shows the share UI, and a separate view dismisses the dialog.
 */
package com.melsanor.kaoyan.ui.share

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.sharesdk.onekeyshare.OnekeyShare
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.databinding.DialogShareBinding

class ShareDialog(
    var mContext: Context,
    var title: String? = null,
    var titleUrl: String? = null,
    var text: String? = null,
    var imgUrl: String? = null,
    var url: String? = null,
    var isFileUrl: Boolean = false
) : BaseDialogHelper() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_share
    }

    init {
        gravity = Gravity.BOTTOM
        width = 1.0f
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogShareBinding.inflate(inflater, container, false)
        Log.i(
            "ShareDialog",
            "title = $title | titleUrl = $titleUrl | url = $url | imgUrl = $imgUrl"
        )
        // The properties are read when a button is pressed, not when the view is built, so changes
        // made to this dialog's vars after it opens still reach the share. A fresh OnekeyShare per
        // press keeps earlier settings from carrying over.
        binding.listener = object : ShareClickListener {
            override fun shareTo(type: SharedType) {

                val oks = OnekeyShare()

                oks.setTitle(title)
                oks.setTitleUrl(titleUrl)
                // Null or blank text falls back to a fixed slogan, so the share never carries
                // empty text.
                oks.setText(if (text.isNullOrBlank()) "上岸MBA,祝你成功上岸" else text)
                // Fall back to the app icon when no image url is given
                if (imgUrl.isNullOrBlank() || "" == imgUrl) {
                    // The launcher icon is decoded into a new bitmap on each press.
                    oks.setImageData(
                        BitmapFactory.decodeResource(
                            mContext.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                } else {
                    oks.setImageUrl(imgUrl)
                }
                // With isFileUrl set, the url is handed over as a local file path instead of a web
                // link.
                if (isFileUrl)
                    oks.setFilePath(url)
                else
                    oks.setUrl(url)
                // Each of the five SharedType values maps to one platform name string.
                when (type) {
                    SharedType.QQ -> {
                        oks.setPlatform("QQ")
                    }
                    SharedType.QQZone -> {
                        oks.setPlatform("QZone")
                    }
                    SharedType.WX -> {
                        oks.setPlatform("Wechat")
                    }
                    SharedType.WxZone -> {
                        oks.setPlatform("WechatMoments")
                    }
                    SharedType.WeiBo -> {
                        oks.setPlatform("SinaWeibo")
                    }
                }

                // 启动分享GUI
                oks.show(context)
            }

        }
        binding.mTvDismiss.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        return binding.root
    }


    interface ShareClickListener {
        fun shareTo(
            type: SharedType
        )
    }


}
