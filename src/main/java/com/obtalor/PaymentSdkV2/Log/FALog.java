/*
 * Writes error and info lines to the Android log under one fixed tag.
 */
package com.obtalor.PaymentSdkV2.Log;

import android.util.Log;

public class FALog {
	public static final boolean DEBUG = false;
	private static final String TAG = "Payment";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
