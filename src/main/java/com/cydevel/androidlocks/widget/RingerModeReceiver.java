package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RingerModeReceiver extends BroadcastReceiver {
    final SlidingTabUnlockWidget widget;

	RingerModeReceiver(SlidingTabUnlockWidget slidingTabUnlockWidget) {
        super();
        widget = slidingTabUnlockWidget;
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
        if ("android.media.RINGER_MODE_CHANGED".equals(intent.getAction())) {
            boolean soundEnabledBefore = widget.soundEnabled;
            // Mode 2 is normal ringing. A missing extra (-1) counts as not normal, the same as
            // silent or vibrate.
            widget.soundEnabled = 2 != intent.getIntExtra("android.media.EXTRA_RINGER_MODE", -1);
            // Redraws only when the flag flips.
            if (widget.soundEnabled != soundEnabledBefore) {
                widget.updateDrawables();
            }
        }
    }
}
