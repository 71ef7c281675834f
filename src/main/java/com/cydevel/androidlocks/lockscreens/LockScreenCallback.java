package com.cydevel.androidlocks.lockscreens;

/**
 * What a lock view asks of the activity that shows it.
 */
public interface LockScreenCallback {
	/** The right pattern, password or slide was given: leave the lock screen. */
	public void unlock();
}
