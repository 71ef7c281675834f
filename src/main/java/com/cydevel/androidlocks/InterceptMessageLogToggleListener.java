/*
 * Toggles the persisted intercept-message-log preference on click, copies the new value to its
 * checkbox, and then calls LockUtils.updateExtra with the activity.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

final class InterceptMessageLogToggleListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	InterceptMessageLogToggleListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v)
	{
		final boolean checked = !AppSettings.getBoolean(this.activity, "preference_setting_intercept_message_log_enable_key");
		AppSettings.putBoolean(this.activity, "preference_setting_intercept_message_log_enable_key", checked);
        this.activity.interceptMessageLogCheckBox.setChecked(checked);
        // updateExtra runs last, so it reads the value that putBoolean has just saved rather than
        // the previous one.
        LockUtils.updateExtra(this.activity);
	}
}
