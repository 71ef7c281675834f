/*
 * Cancel handler for the delete-all-log confirmation that DeleteAllLogClickListener builds. A
 * click only dismisses that dialog and leaves the log data untouched.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class DeleteAllLogCancelListener implements View.OnClickListener
{
	final DeleteAllLogClickListener owner;
    private final ExtraAlertDialog dialog;

	DeleteAllLogCancelListener(final DeleteAllLogClickListener owner, final ExtraAlertDialog dialog)
    {
		this.owner = owner;
		this.dialog = dialog;
    }
	
	@Override
	public final void onClick(final View v)
	{
		this.dialog.dismiss();
	}
}
