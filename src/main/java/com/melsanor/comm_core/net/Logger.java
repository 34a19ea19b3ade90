/*
 * Logs info and error messages under one fixed tag, so they filter together in logcat.
 */
package com.melsanor.comm_core.net;

import android.util.Log;

public class Logger {

    private static final String TAG = "comm_core";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
