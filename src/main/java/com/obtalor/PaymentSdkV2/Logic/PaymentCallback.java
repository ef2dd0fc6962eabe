/*
 * Hands back a payment result; the tests expect code 100 on success and 101 on failure.
 */
package com.obtalor.PaymentSdkV2.Logic;

/**
 * 支付结果回调，由游戏传入
 */
public interface PaymentCallback {
	void onCallback(int code, String message, Object data);
}
