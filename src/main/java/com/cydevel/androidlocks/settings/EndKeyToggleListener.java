/*
 * Toggles the end-key option on the lock settings screen. The new state is the inverse of the
 * button's current check; it is applied to the button first and then saved to app preferences
 * under a fixed key.
 */
package com.cydevel.androidlocks.settings;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class EndKeyToggleListener implements View.OnClickListener {

	final LockSettingsActivity activity;

	EndKeyToggleListener(LockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean checked = !this.activity.endKeyEnableButton.isChecked();
		activity.endKeyEnableButton.setChecked(checked);
		AppSettings.putBoolean(activity, "preferenct_setting_end_key_enable_key", checked);
	}
}
