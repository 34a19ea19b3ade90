/*
 * Static helpers over the application context from Utils.getApp() and blankj utilities for network
 * state, colors, dp conversion, trimmed text and a device id.
 */
package com.melsanor.comm_core.utils;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

public class CommonUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean hasNetWorkConection() {
        return NetworkUtils.isConnected();
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static int dip2px(float dp) {
        // Adds 0.5 before truncating to round to nearest; e.g. 3 dp at density 1.5 is 4.5 px,
        // giving 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Utils.getApp().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 输入框的文字, 去掉首尾空格
     */
    public static String getStrFromView(TextView view) {
        // trim also drops tabs and newlines, any char up to space.
        return view.getText().toString().trim();
    }

    /**
     * 设备唯一标识
     */
    public static String getUniqueID() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
