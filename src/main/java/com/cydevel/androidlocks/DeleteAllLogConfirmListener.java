/*
 * Confirm handler for the delete-all-log dialog. It clears every entry through the LogDatabase
 * instance, requeries the activity's log cursor so the list empties, and then dismisses the
 * dialog.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LogDatabase;

final class DeleteAllLogConfirmListener implements View.OnClickListener
{
	final DeleteAllLogClickListener owner;
    private final ExtraAlertDialog dialog;
    
	DeleteAllLogConfirmListener(final DeleteAllLogClickListener owner, final ExtraAlertDialog dialog)
    {
		this.owner = owner;
		this.dialog = dialog;
    }
	
	@Override
	public final void onClick(final View v)
	{
	    LogDatabase.getInstance(this.owner.activity).clearAll();
	    // The requery must come after clearAll, or the cursor would still show the deleted rows.
	    this.owner.activity.logCursor.requery();
        this.dialog.dismiss();
	}
}
