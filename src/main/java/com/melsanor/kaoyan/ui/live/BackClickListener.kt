package com.melsanor.kaoyan.ui.live

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * The player's back arrow acts like the back key of the hosting activity.
 */
class BackClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        (context as? Activity)?.onBackPressed()
    }
}
