/*
 * Leaves the setup helper early. It records the same first-launch flag as
 * HelperCompleteClickListener but neither sets the enable flag nor starts the service.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class HelperSkipClickListener implements View.OnClickListener{
	final SettingHelperActivity activity;
	
	HelperSkipClickListener(SettingHelperActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppSettings.putBoolean(activity, "preference_setting_not_first_launch_key", true);
		activity.finish();
	}

}
