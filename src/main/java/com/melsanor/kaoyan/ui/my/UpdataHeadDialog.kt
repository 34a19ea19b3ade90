/*
 * Bottom sheet offering a choice between taking a picture and picking from the photo album. It
 * reports the choice through the onUpdataHead callback passed to the constructor.
 */
package com.melsanor.kaoyan.ui.my

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melsanor.kaoyan.R

class UpdataHeadDialog(context: Context, var block:onUpdataHead) : BottomSheetDialog(context), View.OnClickListener {

    init {
        setContentView(R.layout.dialog_updata_head_layout)
        findViewById<TextView>(R.id.tv_take_pictures)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_photo_album)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_updata_cancel)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The sheet dismisses on every tap. The cancel view matches neither branch, so tapping it
        // only closes the sheet.
        dismiss()
        when (v) {
            findViewById<TextView>(R.id.tv_take_pictures) -> { // 拍照
                block.onTakePicture()
            }
            findViewById<TextView>(R.id.tv_photo_album) -> { // 相册
                block.onPhotoAlbum()
            }
        }
    }

    interface onUpdataHead{
        fun onTakePicture()
        fun onPhotoAlbum()
    }

}
