/*
 * Toggles the stored auto-reject-call preference on click, sets the checkbox to the new value, and
 * then calls LockUtils.updateExtra with the activity.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

final class AutoRejectCallToggleListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	AutoRejectCallToggleListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		final boolean checked = !AppSettings.getBoolean(this.activity, "preference_setting_auto_reject_call_enable_key");
		AppSettings.putBoolean(this.activity, "preference_setting_auto_reject_call_enable_key", checked);
		this.activity.autoRejectCallCheckBox.setChecked(checked);
		// This runs after putBoolean, so updateExtra reads the value that was just written.
		LockUtils.updateExtra(this.activity);
	}
}
