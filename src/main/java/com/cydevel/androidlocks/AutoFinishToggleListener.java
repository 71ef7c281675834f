/*
 * Flips the persisted auto-finish preference on each click, mirrors the new value on the settings
 * screen's checkbox, and then registers or unregisters the activity's screen-off receiver to match
 * it.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class AutoFinishToggleListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	AutoFinishToggleListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		// The stored setting is the source of truth, so it is read and negated rather than taken
		// from the checkbox: false becomes true and true becomes false.
		final boolean checked = !AppSettings.getBoolean(this.activity, "preference_setting_auto_finish_app_enable_key");
		AppSettings.putBoolean(this.activity, "preference_setting_auto_finish_app_enable_key", checked);
        this.activity.autoFinishAppCheckBox.setChecked(checked);
        if(checked)
        {
        	this.activity.registerScreenOffReceiver();
        }
        else
        {
        	this.activity.unregisterScreenOffReceiver();
        }
	}
}
