/*
 * Flips the stored secret-alarm preference and mirrors it on the checkbox. Unlike the other
 * toggles on this screen, it calls neither updateExtra nor a receiver method.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.AppSettings;

final class SecretAlarmToggleListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	SecretAlarmToggleListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		final boolean checked = !AppSettings.getBoolean(this.activity, "preference_setting_secret_alarm_enable_key");
		AppSettings.putBoolean(this.activity, "preference_setting_secret_alarm_enable_key", checked);
        this.activity.secretAlarmCheckBox.setChecked(checked);
	}
}
