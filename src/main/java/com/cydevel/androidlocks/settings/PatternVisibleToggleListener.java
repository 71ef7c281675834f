/*
 * Flips the visible-pattern check box on the lock settings screen. The inverted state is set on
 * the button and then stored through the activity's lockHelper, so the box and the saved value
 * stay in step.
 */
package com.cydevel.androidlocks.settings;

import android.view.View;

final class PatternVisibleToggleListener implements View.OnClickListener {

	final LockSettingsActivity activity;
	PatternVisibleToggleListener(LockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	    boolean checked = !this.activity.visiblePatternButton.isChecked();
	    this.activity.visiblePatternButton.setChecked(checked);
	    this.activity.lockHelper.putBoolean("lockscreen_pattern_visible_pattern", checked);
	}
}
