/*
 * Click handler for the extra settings screen. It does no work itself: it hands the activity and
 * three LockCommands constants to LockUtils.changeExtraPassword, and it keeps no state beyond the
 * activity reference.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

/**
 * Starts the secret pattern change: the pattern chooser with command 3, for request 500.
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
		LockUtils.changeExtraPassword(this.activity, LockCommands.LOCK_COMMAND, LockCommands.COMMAND_SECRET_PATTERN,
				LockCommands.REQUEST_SECRET_PATTERN);
	}
}
