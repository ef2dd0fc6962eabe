/*
 * Static payment settings that the game may change before init and payment.
 */
package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.constants.Constants;

/**
 * 游戏设置的支付参数，默认值可直接初始化与支付
 */
public class PaymentJoy {
	public static String Showcj = "0";// "1"时等待运营商类型再初始化
	/**
	 * Uses the date fixed when Constants loaded, not the date at payment time.
	 */
	public static String regtime = Constants.DATATIME;// 注册日期 yyyy-MM-dd
	public static String chargeMapid = "0";
	public static boolean Showaddhint = false;
	public static String Uid = "0";
	public static String cid = "0000000";// 渠道号

	public static String getcid() {
		return cid;
	}
}
