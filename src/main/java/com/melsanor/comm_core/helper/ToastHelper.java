/*
 * Shows short toasts through ToastUtils, skipping null as well as empty text; whitespace-only text
 * is still shown.
 */
package com.melsanor.comm_core.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastHelper {

    /**
     * 短提示, 空消息不提示
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShort(msg);
    }
}
