/*
 * Flips the tactile feedback check box on the lock settings screen. The inverted state is set on
 * the button and then stored through the activity's lockHelper, so the box and the saved value
 * stay in step.
 */
package com.cydevel.androidlocks.settings;

import android.view.View;

final class TactileFeedbackToggleListener implements View.OnClickListener {

	final LockSettingsActivity activity;
	TactileFeedbackToggleListener(LockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	    boolean checked = !this.activity.tactileFeedbackButton.isChecked();
	    this.activity.tactileFeedbackButton.setChecked(checked);
	    this.activity.lockHelper.putBoolean("lockscreen_pattern_tactile_feedback_enabled", checked);
	}
}
