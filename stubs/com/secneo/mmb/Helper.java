// Stand-in for the app-protection loader (outside SDK, not in this build): it protects nothing,
// it keeps the application it was installed with.
package com.secneo.mmb;

import android.app.Application;
import android.util.Log;

public class Helper {
	public static Application installed;

	public static void install(Application application) {
		installed = application;
		Log.i("Helper", "install " + application);
	}
}
