/*
 * Finishes the setup helper: it stores the first-launch-done and enabled flags, then starts
 * LockScreenService and closes the helper activity.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class HelperCompleteClickListener implements View.OnClickListener{
	final SettingHelperActivity activity;
	
	HelperCompleteClickListener(SettingHelperActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppSettings.putBoolean(activity, "preference_setting_not_first_launch_key", true);
		AppSettings.putBoolean(activity, "preference_setting_enable_key", true);
		// Both flags are stored before the service is started, and finish() comes last, after the
		// start request.
		activity.startService(new Intent(activity, LockScreenService.class));
		activity.finish();
	}

}
