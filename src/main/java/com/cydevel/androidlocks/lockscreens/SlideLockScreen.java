/*
 * The sliding tab widget reports to this view. Only handle 1 unlocks, and the screen stays on
 * while a tab is held. reset does nothing, since no entry or lockout is kept here.
 */
package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;
import android.view.View;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.widget.OnTriggerListener;
import com.cydevel.androidlocks.widget.SlidingTabUnlockWidget;

/**
 * Lock type none: the left tab unlocks, the right one toggles the sound (the widget does that).
 */
final class SlideLockScreen extends LockScreenView implements OnTriggerListener {
	private final SlidingTabUnlockWidget tabWidget;

	SlideLockScreen(Activity activity, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags) {
		super(activity, R.layout.keyguard_screen_tab_unlock, callback, monitor, windowFlags);
		tabWidget = (SlidingTabUnlockWidget) findViewById(R.id.tab_selector);
		tabWidget.setOnTriggerListener(this);
	}

	@Override
	public void onTrigger(View v, int whichHandle) {
		// Other handles are ignored here.
		if (whichHandle == 1) {
			callback.unlock();
		}
	}

	@Override
	public void onGrabStateChanged(View v, int grabState) {
		// Any grab state other than idle keeps the screen on; returning to idle lets it turn off.
		windowFlags.setKeepScreenOn(grabState != STATE_IDLE);
	}

	@Override
	public void reset() {
	}
}
