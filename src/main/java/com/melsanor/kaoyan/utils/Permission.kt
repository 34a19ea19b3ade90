/*
 * Requests runtime permissions through AndPermission and runs the caller's action once they are
 * granted. On denial it shows a dialog whose positive button opens the app's permission settings,
 * started with the given request code.
 */
package com.melsanor.kaoyan.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.yanzhenjie.permission.AndPermission
import java.util.logging.Logger

object Permission {
    /**
     * Values for requestCode; the chosen one is handed to the settings screen's start call.
     */
    const val RequestCode1 = 1
    const val RequestCode2 = 2
    const val RequestCode3 = 3
    const val RequestCode4 = 4
    fun requestPermission(context: Context,
                          permissions: Array<String>,
                          dialogMsg: String,
                          requestCode: Int = RequestCode1,
                          todo: () -> Unit) {

        AndPermission.with(context)
                .runtime()
                .permission(*arrayOf(permissions))
                .onGranted {
                    Logger.getAnonymousLogger().info("$permissions + 用户授予了权限 ")
                    todo()
                }
                .onDenied {
                    Logger.getAnonymousLogger().info("$permissions + 用户拒绝授予了权限 ")
                    // Each denial shows the dialog again, with dialogMsg as its message.
                    requestPermissionDialog(context, dialogMsg, todo,requestCode)
                }
                .start()
    }

    /**
     * Builds and shows the dialog at once and returns it; the negative button only dismisses it.
     */
    private //前往设置
    fun requestPermissionDialog(context: Context, content: String, todo: () -> Unit, requestCode: Int = RequestCode1): AlertDialog {

        return AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("前往设置") { _, _ ->
                    AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(requestCode)
                }
                .setNegativeButton("取消", null)
                .show()
    }
}
