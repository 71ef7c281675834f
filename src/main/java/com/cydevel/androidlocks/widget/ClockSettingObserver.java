/*
 * Re-chooses the clock format and then refreshes the TextClock on every content change, format
 * first so the refresh uses it; the constructor's handler sets which thread runs both callbacks.
 */
package com.cydevel.androidlocks.widget;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class ClockSettingObserver extends ContentObserver {
    final TextClock clock;

	ClockSettingObserver(TextClock textClock, Handler handler) {
        super(handler);
        clock = textClock;
    }

    @Override
	public final void onChange(boolean selfChange) {
        clock.chooseFormat();
        clock.refresh();
    }

    @Override
	public final void onChange(boolean selfChange, Uri uri) {
        clock.chooseFormat();
        clock.refresh();
    }
}
