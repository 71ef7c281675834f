/*
 * Opens AboutActivity from the settings screen with a plain startActivity, so no result is
 * returned.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	OpenAboutClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
