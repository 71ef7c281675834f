package com.cydevel.androidlocks.lockscreens;

/**
 * Lets a lock view keep the screen on while the user is entering a pattern or password.
 */
public interface WindowFlagsCallback {
	public void setKeepScreenOn(boolean keepScreenOn);
}
