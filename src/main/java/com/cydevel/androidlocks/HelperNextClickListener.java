/*
 * Advances the setup helper by one step, or by two when LockUtils.isDefaultHome reports true for
 * this activity.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockUtils;

final class HelperNextClickListener implements View.OnClickListener{
	final SettingHelperActivity activity;
	
	HelperNextClickListener(SettingHelperActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(LockUtils.isDefaultHome(activity)){
			activity.showNextStep();
		}
		// This call runs in both cases, so the check above adds a second step rather than
		// replacing this one.
		activity.showNextStep();
	}

}
