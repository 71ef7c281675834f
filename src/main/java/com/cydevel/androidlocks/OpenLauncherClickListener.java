/*
 * Opens SelectLauncherActivity from the settings screen without asking for a result. The setup
 * helper instead uses startActivityForResult for the same screen.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

final class OpenLauncherClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	OpenLauncherClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, SelectLauncherActivity.class));
	}
}
