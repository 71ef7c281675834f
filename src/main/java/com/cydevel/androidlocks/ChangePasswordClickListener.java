package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockUtils;

/**
 * Starts the password change flow with a fixed command string and the numeric arguments 3 and 500.
 */
final class ChangePasswordClickListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	ChangePasswordClickListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		LockUtils.changeExtraPassword(this.activity, "com.cydevel.androidlocks.command", 3, 500);
	}
}
