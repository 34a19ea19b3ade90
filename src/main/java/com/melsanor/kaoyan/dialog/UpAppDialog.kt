/*
 * Presents an app update prompt as a dialog that back presses cannot close. Callers must set
 * titile and content, and optionally isShowCloseBtn, before the first show, because onCreate reads
 * them once and an unset lateinit field throws there.
 */
package com.melsanor.kaoyan.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsanor.kaoyan.R
import io.reactivex.disposables.CompositeDisposable

/**
 * app版本更新对话框
 */
class UpAppDialog(context: Context, private val closeClickListener: View.OnClickListener?, private val uploadClickListener:View.OnClickListener) : AlertDialog(context, R.style.transDialog) {

    lateinit var titile:String
    lateinit var content:String
    var isShowCloseBtn = true
    private val compDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_updata_layout)

        // With isShowCloseBtn false, the close image gets the ic_trans drawable and no click
        // handler. Otherwise a null closeClickListener falls back to a tap that simply dismisses.
        if(isShowCloseBtn){
            if(closeClickListener == null){
                findViewById<ImageView>(R.id.mImgClose).setOnClickListener { dismiss() }
            }else{
                findViewById<ImageView>(R.id.mImgClose).setOnClickListener(closeClickListener)
            }
        }else{
            findViewById<ImageView>(R.id.mImgClose).setImageResource(R.drawable.ic_trans)
            findViewById<ImageView>(R.id.mImgClose).setOnClickListener(null)
        }
        findViewById<TextView>(R.id.mTvUpdate).setOnClickListener(uploadClickListener)
        findViewById<TextView>(R.id.mTvTitle).text = titile
        findViewById<TextView>(R.id.mTvContent).text = content
        // Because setCancelable is false, back presses and outside taps are ignored, so the dialog
        // closes only through dismiss() calls such as the default close handler.
        setCancelable(false)
    }

    override fun dismiss() {
        this.compDisposable.clear()
        super.dismiss()
    }
}
