/*
 * Each call builds a new lock view, handing it the LockSettings given at construction along with
 * the activity, callback, monitor and window-flag callback passed in. PIN and password share one
 * class, told apart by a boolean.
 */
package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;

import com.cydevel.androidlocks.libs.LockSettings;

/**
 * Chooses the lock view by the saved lock type: 1 pattern, 2 PIN, 3 password, anything else the
 * slide tab.
 */
public class SettingsLockScreenFactory implements LockScreenFactory {
	private final LockSettings lockSettings;
	private final LockScreenMonitor monitor;

	public SettingsLockScreenFactory(LockSettings lockSettings, LockScreenMonitor monitor) {
		this.lockSettings = lockSettings;
		this.monitor = monitor;
	}

	@Override
	public LockScreenView createLockScreen(Activity activity, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags) {
		// The lock type is read on every call, so a changed setting applies to the next view
		// built.
		switch (lockSettings.getLockType()) {
		case 1:
			return new PatternLockScreen(activity, lockSettings, callback, monitor, windowFlags);
		case 2:
			// true selects PIN mode: keyboard mode 1 and PIN messages.
			return new PasswordLockScreen(activity, lockSettings, callback, monitor, windowFlags, true);
		case 3:
			return new PasswordLockScreen(activity, lockSettings, callback, monitor, windowFlags, false);
		default:
			return new SlideLockScreen(activity, callback, monitor, windowFlags);
		}
	}
}
