package com.cydevel.androidlocks;

import android.widget.RadioGroup;

/**
 * Filters the log by the checked type button: all, calls or messages.
 */
final class LogTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ExtraSettingsActivity activity;

	LogTypeChangeListener(ExtraSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.setLogType(checkedId == R.id.callTypeButton ? 1 : checkedId == R.id.messageTypeButton ? 2 : 0);
	}
}
