package com.cydevel.androidlocks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Placeholder so the private features compile: they restart this service after contact changes.
 * The lock screen issue writes the real service (keyguard, screen-off receiver, interception).
 */
public final class LockScreenService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
