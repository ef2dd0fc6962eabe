// Stand-in for the operator-check module (outside SDK, not in this build). It reports type "1"
// when the SIM operator is China Mobile and "0" otherwise, and never disables a charge.
package com.use.bwc;

import android.app.ActivityThread;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

public class BwcModule {
	public static void setCallback(String name, BwcInitCallback callback) {
		TelephonyManager tm = (TelephonyManager) ActivityThread.currentApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		boolean mobile = Arrays.asList("46000", "46002", "46007").contains(tm.getSimOperator());
		callback.initOperator(mobile ? "1" : "0");
	}

	public static boolean logE(Context context, HashMap map) {
		Log.i("BwcModule", "charge " + map);
		return false;
	}
}
