package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Updates the digital clock on time ticks and on clock or time zone changes.
 */
final class TimeChangeReceiver extends BroadcastReceiver {
    final DigitalClock clock;

	TimeChangeReceiver(DigitalClock clock) {
        this.clock = clock;
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
        // A new zone needs a new calendar; the old one keeps the old zone.
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            clock.calendar = Calendar.getInstance();
        }
        clock.handler.post(clock::updateTime);
    }
}
