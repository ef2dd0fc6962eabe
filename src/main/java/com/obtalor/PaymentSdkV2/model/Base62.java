/*
 * Turns a non-negative long into base 62 text, most significant digit first: 0 gives "0" and 62
 * gives "10".
 */
package com.obtalor.PaymentSdkV2.model;

public class Base62 {
	private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public static String _10_to_62(long number) {
		StringBuilder sb = new StringBuilder();
		do {
			sb.insert(0, DIGITS.charAt((int) (number % 62)));
			number /= 62;
		} while (number > 0);
		return sb.toString();
	}
}
