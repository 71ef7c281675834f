/*
 * Delegates the click to SettingActivity.startSettingHelper, which reopens the setup helper from
 * the settings screen.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class SettingActionClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	SettingActionClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startSettingHelper();
	}

}
