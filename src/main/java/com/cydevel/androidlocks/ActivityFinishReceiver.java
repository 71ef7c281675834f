/*
 * Broadcast receiver that closes the ExtraSettingsActivity it was built with: on any broadcast,
 * whatever its action or extras, it unregisters that activity's screen-off receiver and then
 * finishes it.
 */
package com.cydevel.androidlocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActivityFinishReceiver extends BroadcastReceiver {
	final ExtraSettingsActivity activity;
	
	ActivityFinishReceiver(ExtraSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override public final void onReceive(Context context, Intent intent) {
		activity.unregisterScreenOffReceiver();
		activity.finish();
	}
}
