/*
 * Reads the device's line number and keeps only its digits.
 */
package com.obtalor.PaymentSdkV2.model;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneNumber {
	/**
	 * 本机号码（仅数字），无号码或无权限时为""
	 */
	public static String get(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String number = tm.getLine1Number();
			// E.g. "+12-34" gives "1234"; no number or no permission gives "".
			return number == null ? "" : number.replaceAll("\\D", "");
		} catch (SecurityException e) {
			return "";
		}
	}
}
