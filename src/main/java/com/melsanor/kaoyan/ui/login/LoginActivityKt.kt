/*
 * Starts LoginActivity in the given launch mode, using startActivityForResult when the context is
 * an Activity.
 */
package com.melsanor.kaoyan.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

fun openLoginAct(context: Context,loginType: Int = LoginActivity.LoginType_1, requestCode:Int = 0) {
    val intent = Intent(context,  LoginActivity::class.java)
    intent.putExtra(LoginActivity.LoginType, loginType)
    // Non-Activity contexts cannot deliver results, so requestCode is unused there.
    when (context) {
        is Activity -> context.startActivityForResult(intent, requestCode)
        else -> context.startActivity(intent)
    }
}
