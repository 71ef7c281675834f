/*
 * Toggles the home key option from the settings screen. The checkbox is flipped first, and then
 * either a home key event is sent with COMMAND_SETTING or the preferred home activities are
 * cleared.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

final class ToggleHomeKeyClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	ToggleHomeKeyClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// As in ToggleEnableClickListener, the new state is the inverse of the box's current
		// state, and nothing is stored in AppSettings here.
		boolean isChecked = !activity.homeKeyCheckBox.isChecked();
		activity.homeKeyCheckBox.setChecked(isChecked);
		
		// Turning the option on sends the home key event tagged with COMMAND_SETTING. Turning it
		// off only clears the preferred home activities.
		if(isChecked){
			LockUtils.sendHomeKeyEvent(activity, LockCommands.COMMAND_SETTING);
		}else{
			LockUtils.clearPreferredHomeActivities(activity);
		}
	}
}
