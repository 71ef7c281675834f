/*
 * Cancel handler for the remove-extra confirmation that RemoveExtraClickListener builds. A click
 * only dismisses the dialog, and nothing is disabled.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class RemoveExtraCancelListener implements View.OnClickListener
{
	final RemoveExtraClickListener owner;
    private final ExtraAlertDialog dialog;

	RemoveExtraCancelListener(final RemoveExtraClickListener owner, final ExtraAlertDialog dialog)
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
