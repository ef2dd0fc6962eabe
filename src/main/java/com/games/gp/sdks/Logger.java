/*
 * Writes debug, info and error lines to the Android log under one fixed tag.
 */
package com.games.gp.sdks;

import android.util.Log;

public class Logger {
    private static final String TAG = "AdSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        // A null message is logged as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
