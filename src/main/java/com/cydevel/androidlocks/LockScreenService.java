package com.cydevel.androidlocks;

import android.app.Service;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.cydevel.androidlocks.libs.AppSettings;
import android.content.Intent;
import android.os.IBinder;

/**
 * Placeholder so the private features compile: they restart this service after contact changes.
 * The lock screen issue writes the real service (keyguard, screen-off receiver, interception).
 */
public final class LockScreenService extends Service {
	private InterceptReceiver interceptReceiver = null;

	// Listens for the secret contacts' calls and messages while a private feature is on.
	private void registerInterceptReceiver() {
		if (AppSettings.getBoolean(this, "preference_setting_auto_reject_call_enable_key")
				|| AppSettings.getBoolean(this, "preference_setting_intercept_call_log_enable_key")
				|| AppSettings.getBoolean(this, "preference_setting_intercept_message_log_enable_key")) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
			filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
			filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
			interceptReceiver = new InterceptReceiver();
			registerReceiver(interceptReceiver, filter);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerInterceptReceiver();
	}

	@Override
	public void onDestroy() {
		if (interceptReceiver != null)
			unregisterReceiver(interceptReceiver);
		super.onDestroy();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
