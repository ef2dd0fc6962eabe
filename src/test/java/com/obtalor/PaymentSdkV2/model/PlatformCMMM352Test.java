/*
 * Exercises PlatformCMMM352: init, unpaid and paid orders, waiting on the SIM operator when Showcj
 * is "1", the channel-id and reserve helpers, pause and resume forwarding, and the Application
 * hook. Before each test, setUp resets the platform's static flags, Purchase's paid switch and
 * Showcj to known values, then makes a fresh Activity and an initialised platform. results
 * collects each callback as "code message".
 */
package com.obtalor.PaymentSdkV2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obtalor.PaymentSdkV2.Logic.PaymentCallback;
import com.obtalor.PaymentSdkV2.PaymentBaseApplication;
import com.obtalor.PaymentSdkV2.PaymentJoy;
import com.secneo.mmb.Helper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PlatformCMMM352Test {
	private final List<String> results = new ArrayList<String>();
	private final PaymentCallback callback = new PaymentCallback() {
		@Override
		public void onCallback(int code, String message, Object data) {
			results.add(code + " " + message);
		}
	};
	private Activity activity;
	private PlatformCMMM352 platform;

	@Before
	public void setUp() throws Exception {
		PlatformCMMM352.initsuc = false;
		PlatformCMMM352.pre = null;
		Purchase.setPaid(false);
		PaymentJoy.Showcj = "0";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		platform = new PlatformCMMM352();
		platform.init(activity, new JSONObject("{\"cmmmConfig.appId\":\"3000\",\"cmmmConfig.appKey\":\"K\","
				+ "\"charges.chargePoint_1\":{\"platIndex\":\"01\"}}"));
	}

	/**
	 * Clears results first so each check sees only this payment's callbacks, then idles the main
	 * looper so queued results arrive.
	 */
	private void pay() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("CHARGE_POINT", "1");
		map.put("GAME_ID", "7");
		results.clear();
		platform.pay(map, callback);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String stored(String key) {
		// Reads what the platform saved in the pay_ment_file preferences; null means never
		// written.
		return activity.getSharedPreferences("pay_ment_file", Context.MODE_PRIVATE).getString(key, null);
	}

	@Test
	public void initThenUnpaidAndPaidOrders() {
		platform.onCreate(callback);
		assertTrue(results.toString(), results.contains("100 初始化成功"));

		pay();
		// Unpaid: the order fails with 101 and no charge point is saved.
		assertEquals("[101 支付失败]", results.toString());
		assertNull(stored("PaymmCode"));

		Purchase.setPaid(true);
		pay();
		// Paid: the order reports 100 and saves the charge point and the message.
		assertEquals("[100 支付成功]", results.toString());
		assertEquals("1", stored("PaymmCode"));
		assertEquals("支付成功", stored("PaymmInfo"));
	}

	@Test
	public void showcjOneWaitsForChinaMobileSim() {
		PaymentJoy.Showcj = "1";
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator("46001");
		platform.onCreate(callback);
		// With operator 46001, onCreate reports nothing, and a payment is refused with 101 and a
		// toast.
		assertTrue(results.isEmpty());

		pay();
		assertEquals("[101 未初始化成功，请稍后]", results.toString());
		assertEquals("未初始化成功，请稍后", ShadowToast.getTextOfLatestToast());

		shadowOf(tm).setSimOperator("46007");
		// After the operator becomes 46007, calling onCreate again completes with 100.
		platform.onCreate(callback);
		assertTrue(results.toString(), results.contains("100 初始化成功"));
	}

	@Test
	public void reserveAndChannelId() throws Exception {
		assertEquals("14678", PlatformCMMM352.getcid("12345678"));
		assertEquals("3456", PlatformCMMM352.getcid("01234567"));

		PaymentJoy.Uid = "12";
		PaymentJoy.chargeMapid = "7";
		PaymentJoy.cid = "12345678";
		// Registration is ten days before today, so the day count since registration is 10.
		PaymentJoy.regtime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 10 * 86400000L));
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setLine1Number("+138-0013-8000");
		platform.onCreate(callback);
		pay();
		// "1" + bwc "0" + day bucket "7" + uid "0000000012" + map "07", then phone + channel "14678"
		assertEquals("unNhZDyn" + "6jRUQjGWW", platform.getReserve("7", "0000000012"));
		// getDaySub counts whole days from the first yyyy-MM-dd date to the second.
		assertEquals(30, PlatformCMMM352.getDaySub("2026-01-01", "2026-01-31"));
	}

	@Test
	public void pauseAndResumeReachMobileAgent() {
		platform.onPause();
		platform.onResume();
		// Pause and resume each write one MobileAgent log line, with resume's coming second.
		assertEquals(2, ShadowLog.getLogsForTag("MobileAgent").size());
		assertTrue(ShadowLog.getLogsForTag("MobileAgent").get(1).msg.startsWith("onResume"));
	}

	@Test
	@Config(application = PaymentBaseApplication.class)
	public void applicationAttachInstallsHelper() {
		// With PaymentBaseApplication as the app, attaching it must leave Helper.installed set to
		// that same Application object.
		assertSame(RuntimeEnvironment.getApplication(), Helper.installed);
	}
}
