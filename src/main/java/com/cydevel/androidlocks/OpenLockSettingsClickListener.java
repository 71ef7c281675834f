/*
 * Opens LockSettingsActivity from the settings screen for a result under request code 0, so any
 * result reaches SettingActivity's onActivityResult with that code.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.settings.LockSettingsActivity;

final class OpenLockSettingsClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	OpenLockSettingsClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, LockSettingsActivity.class), 0);
	}
}
