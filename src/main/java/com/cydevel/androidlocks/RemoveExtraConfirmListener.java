/*
 * Confirm handler for the remove-extra dialog. It calls LockUtils.enable with false and two nulls,
 * dismisses the dialog, and then finishes the settings activity.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockUtils;

final class RemoveExtraConfirmListener implements View.OnClickListener
{
	final RemoveExtraClickListener owner;
    private final ExtraAlertDialog dialog;
    
	RemoveExtraConfirmListener(final RemoveExtraClickListener owner, final ExtraAlertDialog dialog)
    {
		this.owner = owner;
		this.dialog = dialog;
    }
	
	@Override
	public final void onClick(final View v)
	{
		LockUtils.enable(this.owner.activity, false, null, null);
        this.dialog.dismiss();
        
        // The dialog is dismissed before finish, so it is not left open on an activity that is
        // closing.
        this.owner.activity.finish();
	}
}
