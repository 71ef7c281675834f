package com.cydevel.androidlocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only acts when locking is enabled; otherwise boot leaves everything untouched.
		if (AppSettings.getBoolean(context, "preference_setting_enable_key")) {
			// Marks the device as locked before showing the lock screen, so later checks of this
			// flag see it set.
			AppSettings.putBoolean(context, "preferenct_setting_locked_key", true);
			LockUtils.startLockScreen(context);
			context.startService(new Intent(context, LockScreenService.class));
		}
	}

}
