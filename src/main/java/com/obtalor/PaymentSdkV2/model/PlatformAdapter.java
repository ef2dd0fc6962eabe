/*
 * Base for a payment platform: init stores the Activity and config, and the public pay stores the
 * order map and calls the subclass's protected pay, which reads all three back through the
 * getters. The call order is init, onCreate, then pay; until then the getters return null.
 */
package com.obtalor.PaymentSdkV2.model;

import android.app.Activity;

import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 支付平台基类：游戏传入Activity与支付配置，再以支付参数发起支付
 */
public abstract class PlatformAdapter {
	private Activity mActivity;
	private JSONObject mPaymentConfig;
	private HashMap<String, Object> mPaymentMap;

	/**
	 * 游戏传入Activity与支付配置，之后再调用onCreate
	 */
	public void init(Activity activity, JSONObject paymentConfig) {
		mActivity = activity;
		mPaymentConfig = paymentConfig;
	}

	/**
	 * 游戏发起一次支付，paymentMap含"CHARGE_POINT"与"GAME_ID"
	 */
	public void pay(HashMap<String, Object> paymentMap, PaymentCallback callback) {
		// Each call replaces the previous order map before delegating.
		mPaymentMap = paymentMap;
		pay(callback);
	}

	public Activity getActivity() {
		return mActivity;
	}

	public JSONObject getPaymentConfig() {
		return mPaymentConfig;
	}

	public HashMap<String, Object> getPaymentMap() {
		return mPaymentMap;
	}

	public abstract void onCreate(PaymentCallback callback);

	public abstract void onPause();

	public abstract void onResume();

	protected abstract void pay(PaymentCallback callback);
}
