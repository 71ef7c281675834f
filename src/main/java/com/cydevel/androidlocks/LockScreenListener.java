package com.cydevel.androidlocks;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.lockscreens.LockScreenCallback;

/**
 * Unlocking clears the locked flag and closes the lock screen; finishing is set first so losing
 * the focus no longer brings the lock screen back.
 */
final class LockScreenListener implements LockScreenCallback {
	final LockScreenActivity activity;

	LockScreenListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void unlock() {
		activity.finishing = true;
		AppSettings.putBoolean(activity, "preferenct_setting_locked_key", false);
		LockUtils.finish(activity);
	}
}
