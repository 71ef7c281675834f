/*
 * Keeps SlidingTabUnlockWidget.soundEnabled in step with ringer-mode broadcasts: the flag is true
 * whenever the mode is anything but normal. updateDrawables runs only when the flag flips, so a
 * move between two non-normal modes, silent to vibrate, causes no redraw.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class RingerModeReceiver extends BroadcastReceiver {
    final SlidingTabUnlockWidget widget;

	RingerModeReceiver(SlidingTabUnlockWidget slidingTabUnlockWidget) {
        widget = slidingTabUnlockWidget;
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
        if ("android.media.RINGER_MODE_CHANGED".equals(intent.getAction())) {
            boolean soundEnabledBefore = widget.soundEnabled;
            // A missing extra (-1) counts as not normal, the same as silent or vibrate.
            widget.soundEnabled = AudioManager.RINGER_MODE_NORMAL != intent.getIntExtra("android.media.EXTRA_RINGER_MODE", -1);
            if (widget.soundEnabled != soundEnabledBefore) {
                widget.updateDrawables();
            }
        }
    }
}
