package com.cydevel.androidlocks;

import android.view.WindowManager;

import com.cydevel.androidlocks.lockscreens.WindowFlagsCallback;

/**
 * Keeps the screen on while the user works the lock view, but not while the activity is paused or
 * finishing.
 */
final class LockScreenWindowFlagsListener implements WindowFlagsCallback {
	final LockScreenActivity activity;

	LockScreenWindowFlagsListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void setKeepScreenOn(boolean keepScreenOn) {
		if (keepScreenOn && !activity.paused && !activity.finishing) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}
