// Stand-in for the carrier billing service (outside SDK, not in this build). It charges nothing:
// every order is answered unpaid unless a test's own call to setPaid(true) makes it answer paid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	private static final Purchase sInstance = new Purchase();
	private static boolean sPaid = false;
	private String mAppId;

	public static Purchase getInstance() {
		return sInstance;
	}

	/** For tests only. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		mAppId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish("stand-in " + mAppId);
	}

	public void order(Context context, String payCode, String tradeId, int count, String reserve,
			boolean needInput, OnPurchaseListener listener) {
		Log.i("Purchase", "order " + payCode + " x" + count + " trade " + tradeId + " reserve " + reserve);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		result.put("TradeID", tradeId);
		listener.onBillingFinish(sPaid ? "1030000" : "0", result);
	}
}
