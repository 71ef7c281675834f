package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

/**
 * This listener sends a home key event with argument 1. The other toggle sends 2, and the two
 * values select different behaviour.
 */
final class HelperHomeKeyClickListener implements View.OnClickListener{
	final SettingHelperActivity activity;
	
	HelperHomeKeyClickListener(SettingHelperActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LockUtils.sendHomeKeyEvent(activity, LockCommands.COMMAND_SETTING_HELPER);
	}

}
