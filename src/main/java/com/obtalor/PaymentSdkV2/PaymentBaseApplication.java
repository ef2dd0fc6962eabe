/*
 * Stores the running Application for static access and forwards attach and create to
 * PlatformCMMM352, each after the framework's own call.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Application;
import android.content.Context;

import com.obtalor.PaymentSdkV2.model.PlatformCMMM352;

/**
 * 框架层Application，将生命周期通知平台
 */
public class PaymentBaseApplication extends Application {
	private static Application sApplication;

	public static Application getApplication() {
		return sApplication;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Set at attach, before onCreate; getApplication returns null until then.
		sApplication = this;
		PlatformCMMM352.attachBaseContextOfApplication(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PlatformCMMM352.onCreateOfApplication(this);
	}
}
