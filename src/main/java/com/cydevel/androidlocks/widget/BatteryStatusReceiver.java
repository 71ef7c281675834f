/*
 * Copies status, plug type and level from each battery-changed broadcast into the
 * TextBatteryStatus owner, and asks it to redraw only when at least one of the three values
 * differs from what it held before.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryStatusReceiver extends BroadcastReceiver {
    final TextBatteryStatus owner;

	BatteryStatusReceiver(TextBatteryStatus textBatteryStatus) {
        owner = textBatteryStatus;
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int status = owner.status;
            int plugType = owner.plugType;
            int level = owner.level;
            // The old values are saved first so the check below can see a change; missing extras
            // fall back to unknown status, plug type 0 and level 0.
            owner.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            owner.plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            owner.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (status != owner.status || plugType != owner.plugType || level != owner.level) {
                owner.updateStatus();
            }
        }
    }
}
