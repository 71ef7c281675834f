package com.cydevel.androidlocks;

import android.view.View;

/**
 * Opens the add-contact dialog from the activity on each click.
 */
final class AddContactClickListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	AddContactClickListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.activity.showAddContactDialog();
	}
}
