// Stand-in for the carrier billing SDK's purchase listener (outside SDK, not in this build).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(String msg);

	void onBillingFinish(String code, HashMap result);

	void onQueryFinish(String code, HashMap result);

	void onUnsubscribeFinish(String code);

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();
}
