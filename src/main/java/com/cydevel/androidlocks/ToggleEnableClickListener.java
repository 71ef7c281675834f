/*
 * Flips the lock screen on or off from the settings screen. The checkbox is updated, the flag is
 * stored, and LockScreenService is started in either direction.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class ToggleEnableClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	ToggleEnableClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The new value is the inverse of what the box shows, so the checkbox decides the
		// direction. For example, a checked box leads to storing false.
		boolean enable = !activity.onOffCheckBox.isChecked();
		activity.onOffCheckBox.setChecked(enable);
		
		AppSettings.putBoolean(activity, "preference_setting_enable_key", enable);			
		// The service is started for both enabling and disabling, right after the flag is written.
		activity.startService(new Intent(activity, LockScreenService.class));
	}
}
