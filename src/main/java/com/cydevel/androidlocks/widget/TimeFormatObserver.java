package com.cydevel.androidlocks.widget;

import android.database.ContentObserver;

/**
 * Follows the system's 12/24-hour setting for the digital clock.
 */
final class TimeFormatObserver extends ContentObserver {
    final DigitalClock clock;

	TimeFormatObserver(DigitalClock clock) {
        super(clock.handler);
        this.clock = clock;
    }

    @Override
	public final void onChange(boolean selfChange) {
        clock.updateFormat();
        clock.updateTime();
    }
}
