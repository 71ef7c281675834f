package com.cydevel.androidlocks;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

/**
 * Runs while locking is enabled: keeps the system keyguard off and shows the lock screen when the
 * screen goes off (ScreenStateReceiver). Stops itself once locking is disabled.
 */
public class LockScreenService extends Service {
	private ScreenStateReceiver screenStateReceiver;
	private InterceptReceiver interceptReceiver = null;

	// Listens for the secret contacts' calls and messages while the private features are bought and one is on.
	private void registerInterceptReceiver() {
		if (LockUtils.isEnabled(this) && (AppSettings.getBoolean(this, "preference_setting_auto_reject_call_enable_key")
				|| AppSettings.getBoolean(this, "preference_setting_intercept_call_log_enable_key")
				|| AppSettings.getBoolean(this, "preference_setting_intercept_message_log_enable_key"))) {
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
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		screenStateReceiver = new ScreenStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction("android.app.action.DEVICE_POLICY_MANAGER_STATE_CHANGED");
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		filter.addAction("android.intent.action.SIM_STATE_CHANGED");
		registerReceiver(screenStateReceiver, filter);
		registerInterceptReceiver();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!AppSettings.getBoolean(this, "preference_setting_enable_key")) {
			stopSelf();
			return START_NOT_STICKY;
		}
		LockUtils.disableKeyguard(this, false);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenStateReceiver);
		if (interceptReceiver != null)
			unregisterReceiver(interceptReceiver);
		LockUtils.reenableKeyguard(this, true);
		super.onDestroy();
	}

	/** Marks the device locked and shows the lock screen. */
	final void onScreenOff() {
		AppSettings.putBoolean(this, "preferenct_setting_locked_key", true);
		LockUtils.startLockScreen(this);
	}
}
