package com.cydevel.androidlocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

public class ForceStopReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Even when locking is disabled the service is still started; only the lock screen is
		// skipped.
		if (!AppSettings.getBoolean(context, "preference_setting_enable_key")) {
			context.startService(new Intent(context, LockScreenService.class));
			return;
		}
		
        // Shows the lock screen again only if it was locked at the time the broadcast arrived.
        boolean lockEnabled = AppSettings.getBoolean(context, "preferenct_setting_locked_key");
        if (lockEnabled) {
        	LockUtils.startLockScreen(context);
        }
        context.startService(new Intent(context, LockScreenService.class));
	}

}
