/*
 * Shows the result of a submitted order, read from the Intent as an OrderSubmitResult, and binds
 * it to the pay-successful layout through data binding. All wiring happens in the setContentView
 * override. It inflates the binding, then shows or hides the QR-code, WeChat-ID and notes views
 * depending on which fields are blank, and attaches the click handlers. The copy icon puts the
 * WeChat ID on the clipboard and opens OpenWxDialog. A long press on the QR code asks for storage
 * permissions before saving the image to the album. The Flag extra decides whether the enter
 * button opens the class details page before finishing.
 */
package com.melsanor.kaoyan.ui.order

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.base.DActivity
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.GlideUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.databinding.ActivityPaySuccessfulBinding
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.ui.cladetails.openClaDetailsAct
import com.melsanor.kaoyan.utils.FileUtils
import com.melsanor.kaoyan.utils.Permission

class PaySuccessfulActivity : DActivity() {

    companion object {
        /**
         * Intent extra key for the OrderSubmitResult parcelable, which setContentView requires to
         * be present.
         */
        const val data = "data"

        /**
         * 1: open the class details page before finishing
         */
        const val Flag = "flag"
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_pay_successful
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun initDataAfterView() {
    }

    override fun initListener() {
    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the base class has created mImmersionBar; init applies the status bar
        // colour set just before it.
        mImmersionBar?.run {
            statusBarColor(R.color.cl_0f407bff)
            init()
        }
    }


    /**
     * Ignores the passed view and inflates activity_pay_successful with DataBindingUtil, so the
     * binding's root becomes the content view.
     */
    override fun setContentView(view: View?) {
        val binding =
            DataBindingUtil.setContentView<ActivityPaySuccessfulBinding>(
                this,
                R.layout.activity_pay_successful
            )

        // Throws NullPointerException when the data extra is missing, so every caller must supply
        // it.
        val orderData = intent.getParcelableExtra<OrderSubmitResult>(data)!!

        binding.data = orderData

        binding.mTvEnterClaDetails.setOnClickListener {
            // Only a Flag value of 1 opens class details; a missing extra defaults to 0, so the
            // page just finishes.
            if (intent.getIntExtra(Flag, 0) == 1) {
                openClaDetailsAct(this@PaySuccessfulActivity, orderData.productId, orderData.claType)
            }
            finish()
        }

        if (orderData.qrcode.isNullOrBlank()) {
            binding.mGroupWxImg.setGone()
        } else {
            GlideUtils.loadImg(binding.mImgQrCode, orderData.qrcode)
            binding.mGroupWxImg.setVisible()
        }

        if (orderData.wechat.isNullOrBlank()) {
            binding.mGroupWx.setGone()
        } else {
            binding.mGroupWx.setVisible()
            binding.mTvWx.text = orderData.wechat
        }

        if (orderData.qrcode_desc.isNullOrBlank()) {
            binding.mTvNotes.setGone()
        } else {
            binding.mTvNotes.setVisible()
            binding.mTvNotes.text = orderData.qrcode_desc
        }

        binding.mImgCopyWx.setOnClickListener {
            val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", orderData.wechat)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("微信号已复制，进入微信添加")

            // 打开微信弹窗
            OpenWxDialog().show(supportFragmentManager, null)
        }

        binding.mImgQrCode.setOnLongClickListener {
            // A null qrcode does nothing, yet returning true below still consumes the long press.
            orderData.qrcode?.let { qr ->
                Permission.requestPermission(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    "请开启文件读写权限，以免影响部分功能的正常使用"
                ) {
                    // Saving runs only inside the callback handed to requestPermission, after the
                    // two storage permissions are requested.
                    FileUtils.loadImageToAlbum(this, qr)
                }
            }
            true
        }

        binding.mImgBack.setOnClickListener {
            finish()
        }
    }

}
