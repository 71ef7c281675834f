package com.cydevel.androidlocks.lockscreens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SIM state and carrier name (SPN) changes refresh the carrier text.
 */
final class SimStateReceiver extends BroadcastReceiver {
	final LockScreenMonitor monitor;

	SimStateReceiver(LockScreenMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		monitor.updateCarrier(intent.getStringExtra("spn"));
	}
}
