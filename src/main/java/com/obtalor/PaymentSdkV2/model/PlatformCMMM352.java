/*
 * Adapts a purchase SDK (Purchase) to the payment framework through PlatformAdapter. onCreate
 * reads appId and appKey from the payment config and starts Purchase initialization, either at
 * once or after BwcModule reports an operator type, depending on PaymentJoy.Showcj. pay runs on
 * the main thread. It refuses while the static initsuc flag is false; otherwise it builds an order
 * from the charge point, a padded user id, a random suffix and a reserve string, then calls
 * Purchase.order. The shared listener maps billing result codes to callback code 100 or 101 and
 * records success in SharedPreferences.
 */
package com.obtalor.PaymentSdkV2.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.fxlib.util.android.FAToast;
import com.obtalor.PaymentSdkV2.Log.FALog;
import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.PaymentBaseApplication;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.obtalor.PaymentSdkV2.constants.Constants;
import com.secneo.mmb.Helper;
import com.use.bwc.BwcInitCallback;
import com.use.bwc.BwcModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PlatformCMMM352 extends PlatformAdapter {
	private String mAppId;
	private String mAppKey;
	private ExecutorService mThreadPool;
	private Handler mMainHandler;
	private String mChargeIndex;
	/**
	 * Set on each pay call and read by getReserve; static, so every instance shares it.
	 */
	private static String yunweiUid = "";
	private static long daynum;
	private PaymentCallback mPayCallback;
	/**
	 * Set true by initmm once Purchase.init returns, and again by onInitFinish; pay answers 101
	 * while it is false.
	 */
	public static boolean initsuc = false;
	private PaymentCallback mInitCallback;
	/**
	 * Created in pay before the initialization check, so any pay call that reaches an order has
	 * already set it.
	 */
	public static SharedPreferences pre = null;
	private Purchase mPurchase;

	/**
	 * Passed to both Purchase.init and Purchase.order, so its callbacks report to mInitCallback
	 * and mPayCallback respectively.
	 */
	private OnPurchaseListener mOnPurchaseListener = new OnPurchaseListener() {

		@Override
		public void onInitFinish(String msg) {
			initsuc = true;
			// initmm has already called this same callback with 100 right after Purchase.init, so
			// the caller can receive 100 twice.
			mInitCallback.onCallback(100,
					"初始化成功结果：" + msg, null);

		}

		@Override
		public void onBillingFinish(String code, HashMap result) {

			FALog.e(code + result);
			// Only these two codes count as success; any other code, including null, yields 101
			// with the raw code and result map appended.
			if ("1030000".equalsIgnoreCase(code)
					|| "1020000".equalsIgnoreCase(code)) {
				mPayCallback.onCallback(100, "支付成功", code
						+ result);
				setSharedPreferences("1", "支付成功");
			} else {
				mPayCallback.onCallback(101, "支付失败", code
						+ result);
			}
		}

		@Override
		public void onQueryFinish(String code, HashMap result) {
		}

		@Override
		public void onUnsubscribeFinish(String code) {

		}

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

	};

	/**
	 * Filled by pay just before it calls getReserve, which concatenates them, so that order must
	 * hold.
	 */
	private String telnum = "";
	private String mapid = "";
	private String disableBwc = "";
	private String daytime = "";

	public String getReserve(String gameid, String uid) {

		if (gameid.length() < 5) {

			String cha = "";
			for (int i = 0; i < 5 - gameid.length(); i++) {
				cha = "0" + cha;
			}

			gameid = cha + gameid;
		}
		String yunweiid = yunweiUid;// 运维
		// The leading "1" keeps leading zeros through parseLong; e.g. disableBwc 0, daytime 7, uid
		// 0000012345 and mapid 03 give 107000001234503.
		String reserve1 = "1"+disableBwc+daytime + yunweiid + mapid;

		String reserve2 = telnum + getcid(PaymentJoy.getcid());

		// Each part must be all digits and fit in a long, or parseLong throws
		// NumberFormatException, which pay catches around the order call.
		String reserver = Base62._10_to_62(Long.parseLong(reserve1))
				+ Base62._10_to_62(Long.parseLong(reserve2));

		Log.e("Payment", yunweiid);
		Log.e("Payment", reserve1);
		Log.e("Payment", reserve2);
		Log.e("Payment", Base62._10_to_62(Long.parseLong(reserve1)));
		Log.e("Payment", Base62._10_to_62(Long.parseLong(reserve2)));

		return reserver;

	}

	/**
	 * Both strings are parsed as yyyy-MM-dd and the millisecond gap is divided by 86,400,000 with
	 * truncation, so dates three days apart give 3; a parse failure prints the trace and returns
	 * 0.
	 */
	public static long getDaySub(String beginDateStr, String endDateStr) {
		long day = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date beginDate;
		Date endDate;
		try {
			beginDate = format.parse(beginDateStr);
			endDate = format.parse(endDateStr);
			day = (endDate.getTime() - beginDate.getTime())
					/ (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;
	}

	public static String cmcid = "1234";

	/**
	 * A first digit 1-9 keeps characters 0, 3 and everything from index 5, so "1234567" gives
	 * "1"+"4"+"67" = "1467"; a leading 0 takes characters 3 to 6. Any exception is caught and the
	 * previous static cmcid, initially "1234", is returned.
	 */
	public static String getcid(String channnid) {

		try {

			if (Integer.parseInt(channnid.substring(0, 1)) > 0) {
				cmcid = channnid.substring(0, 1) + channnid.substring(3, 4)
						+ channnid.substring(5);

				Log.e("Payment", "channnid" + channnid);

			} else {

				cmcid = channnid.substring(3, 7);

				Log.e("Payment", "channnid" + channnid);

			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return cmcid;

	}

	/**
	 * 平台生命周期，由框架层通知平台执行相应操作
	 */
	public static void onCreateOfApplication(Context context) {

	}

	/**
	 * 平台生命周期，由框架层通知平台执行相应操作
	 */
	public static void attachBaseContextOfApplication(Context context) {
		FALog.i("attachBaseContextOfApplication");
		// If the PaymentCUApplication lookup or its install throws, Helper.install is repeated
		// with the PaymentBaseApplication instance.
		try {
			Class.forName("com.obtalor.PaymentSdkV2.model.PaymentCUApplication");
			Helper.install(PaymentCUApplication.getApplication());
		} catch (Exception e) {
			e.printStackTrace();
			Helper.install(PaymentBaseApplication.getApplication());
		}

	}

	/**
	 * Exceptions here are only printed, so initsuc keeps its prior value and the callback is not
	 * called.
	 */
	private void initmm(final PaymentCallback callback) {
		try {
			FALog.i("initmm 111 ");
			mPurchase = Purchase.getInstance();
			FALog.i("initmm 222 ");
			mPurchase.setAppInfo(mAppId, mAppKey);
			FALog.i("initmm 333 ");
			mPurchase.init(getActivity(), mOnPurchaseListener);

			FALog.i("initmm 444 ");
			initsuc = true;
			FALog.i("initmm 555 ");
			callback.onCallback(100, "初始化成功", null);
		} catch (Exception e) {
			
			e.printStackTrace();

		}
	}

	@Override
	public void onCreate(final PaymentCallback callback) {

		mThreadPool = Executors.newCachedThreadPool();

		// pay posts its work here so Purchase.order and the toast run on the main thread.
		mMainHandler = new Handler(Looper.getMainLooper());

		mInitCallback = callback;

		mAppId = getPaymentConfig().optString("cmmmConfig.appId");

		mAppKey = getPaymentConfig().optString("cmmmConfig.appKey");

		FALog.e("AppId:" + mAppId);
		FALog.e("AppKey:" + (mAppKey.length() > 0 ? "***" : ""));
		try {

			// A missing BwcModule class or any other Throwable in this block falls back to calling
			// initmm directly.
			Class.forName("com.use.bwc.BwcModule");
			// "1" delays init until BwcModule's callback reports a type other than "0", then runs
			// it on the UI thread; "0" inits at once; any other value inits at once and registers
			// an empty callback.
			if (PaymentJoy.Showcj.equals("1")) {
				BwcModule.setCallback("MM", new BwcInitCallback() {
					public void initOperator(String type_MM) {
						FALog.i("type_MM = " + type_MM);
						if (!"0".equals(type_MM)) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									initmm(callback);
								}
							});
						}

					}
				});

			} else if (PaymentJoy.Showcj.equals("0")) {

				initmm(callback);
			} else {

				initmm(callback);
				BwcModule.setCallback("MM", new BwcInitCallback() {
					public void initOperator(String type_MM) {
					}
				});

			}

		} catch (Throwable e) {

			FALog.i("cj初始化失败：" + e.getMessage());
			e.printStackTrace();

			initmm(callback);

		}

	}

	@Override
	public void onPause() {
		try {
			// Exceptions from MobileAgent are printed and not rethrown, as in onResume.
			MobileAgent.onPause(getActivity());

			FALog.e("MobileAgent onPause");

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onResume() {

		try {
			MobileAgent.onResume(getActivity());

			FALog.e("MobileAgent onResume");

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * 充值接口，由框架层通知平台执行相应操作
	 */
	@Override
	protected void pay(final PaymentCallback callback) {

		mMainHandler.post(new Runnable() {
			@Override
			public void run() {

				// Stored before the initialization check so the listener reports the billing
				// result to the latest caller.
				mPayCallback = callback;

				if (pre == null)
					pre = getActivity().getSharedPreferences("pay_ment_file",
							Context.MODE_PRIVATE);

				if (!initsuc) {

					callback.onCallback(101,
							"未初始化成功，请稍后", null);
					FAToast.show(getActivity(), "未初始化成功，请稍后");
					return;
				}

				mChargeIndex = (String) getPaymentMap().get("CHARGE_POINT");// 指代计费码

				// The config's platIndex for this charge point is appended to mAppId to form the
				// product code sent to order.
				String index = getPaymentConfig().optJSONObject(
						"charges.chargePoint_" + mChargeIndex).optString(
						"platIndex");// 指代平台编号

				String gameid = (String) getPaymentMap().get("GAME_ID");
				boolean disableCj_checked = false;
				try {
					Class.forName("com.use.bwc.BwcModule");
					HashMap map = new HashMap();
					map.put("sdkChargeId", mAppId + index);
					map.put("sdkId", "2");
					map.put("chargeid", mChargeIndex);

					// The returned flag becomes PaymentJoy.Showaddhint and disableBwc ("1" or
					// "0"); it stays false when BwcModule is absent.
					disableCj_checked = BwcModule.logE(getActivity(), map);

				} catch (Throwable e) {
					e.printStackTrace();
				}

				FALog.i("daynum" + PaymentJoy.regtime);
				FALog.i("daynum" + Constants.DATATIME);
				daynum = getDaySub(PaymentJoy.regtime, Constants.DATATIME);
				FALog.i("daynum" + daynum);

				// 0-6 days keep the count, 7-29 become "7", 30-60 become "8" and larger counts
				// "9"; e.g. 45 gives "8", so non-negative counts stay one digit in reserve1.
				if (daynum <= 6) {
					daytime = daynum + "";
				} else if (daynum >= 7
						&& daynum <= 29) {
					daytime = "7";
				} else if (daynum >= 30
						&& daynum <= 60) {
					daytime = "8";
				} else {
					daytime = "9";
				}

				FALog.i("daynum" + daynum);

				telnum = PhoneNumber.get(getActivity());

				// Only a one-character map id is padded to two; longer values pass through
				// unchanged.
				if (PaymentJoy.chargeMapid.length() == 1) {
					mapid = "0" + PaymentJoy.chargeMapid;
				} else {
					mapid = PaymentJoy.chargeMapid;
				}

				PaymentJoy.Showaddhint = disableCj_checked;

				if (PaymentJoy.Showaddhint) {
					disableBwc = "1";
				} else {
					disableBwc = "0";
				}

				// Debug builds and any exception, such as a missing SdkAPI class, use 1111111111.
				// Otherwise PaymentJoy.Uid is left-padded with zeros to ten characters, e.g. 12345
				// becomes 0000012345; longer ids are left as they are.
				try {
					if (FALog.DEBUG) {
						yunweiUid = "1111111111";
					} else {
						Class.forName("com.obtalor.gamecenter.sdk.offline.api.SdkAPI");
						yunweiUid = PaymentJoy.Uid;
						// pad the uid with leading zeros to 10 digits
						int padCount = 10 - yunweiUid.length();
						for (int i = 0; i < padCount; i++) {
							yunweiUid = "0" + yunweiUid;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					yunweiUid = "1111111111";
				}
				try {

					// The trade id is the uid plus 54 random characters, and quantity is 1;
					// exceptions are printed and the callback is not called.
					mPurchase.order(
							getActivity(),
							mAppId + index,
							yunweiUid + getRandomString(54),
							1,
							getReserve(gameid, yunweiUid), 
							true,
							mOnPurchaseListener);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Each character is drawn uniformly from 26 lowercase letters and 10 digits, using a new
	 * Random on every call.
	 */
	private String getRandomString(int length) {
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	public void setSharedPreferences(String code, String info) {
		FALog.i("paymmcode:" + code);
		FALog.i("paymmInfo:" + info);
		// Two separate edits, each committed synchronously, so the code is written before the
		// info.
		pre.edit().putString("PaymmCode", code).commit();
		pre.edit().putString("PaymmInfo", info).commit();
	}

}
