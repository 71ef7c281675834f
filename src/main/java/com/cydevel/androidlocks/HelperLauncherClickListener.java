/*
 * Opens SelectLauncherActivity from the setup helper for a result under
 * LockCommands.REQUEST_SELECT_LAUNCHER. LauncherItemClickListener answers that request with
 * RESULT_LAUNCHER_SELECTED when the user picks an item.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;

final class HelperLauncherClickListener implements View.OnClickListener{
	final SettingHelperActivity activity;
	
	HelperLauncherClickListener(SettingHelperActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, SelectLauncherActivity.class), LockCommands.REQUEST_SELECT_LAUNCHER);
	}

}
