package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;

/**
 * Makes the lock view the activity shows.
 */
public interface LockScreenFactory {
	public LockScreenView createLockScreen(Activity activity, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags);
}
