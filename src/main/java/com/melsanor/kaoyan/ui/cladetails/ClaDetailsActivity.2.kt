package com.melsanor.kaoyan.ui.cladetails

import android.content.Context
import android.content.Intent

/**
 * Extras are keyed "ClaProductId" and "ClaDetailsType"; the type defaults to 1.
 */
fun openClaDetailsAct(context: Context, productId: Int?, claDetailsType: Int? = 1) {
    val intent = Intent(context, ClaDetailsActivity::class.java).apply {
        putExtra("ClaProductId", productId)
        putExtra("ClaDetailsType", claDetailsType)
    }
    context.startActivity(intent)
}
