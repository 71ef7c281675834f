/*
 * Asks for confirmation before wiping the log. A click builds an ExtraAlertDialog with the
 * delete-all title and message, attaches confirm and cancel handlers that each receive this
 * listener and the dialog, and then shows it.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class DeleteAllLogClickListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
    
	DeleteAllLogClickListener(final ExtraSettingsActivity activity)
    {
    	this.activity = activity;
    }
	
    @Override
    public final void onClick(final View v)
    {
        final ExtraAlertDialog dialog = new ExtraAlertDialog(this.activity);
        dialog.setTitle(R.string.all_log_delete_title_text);
        dialog.setMessage(R.string.all_log_delete_message_text);
        // Only listeners are set, not button texts, so both buttons keep the labels defined in the
        // dialog layout.
        dialog.setPositiveListener(new DeleteAllLogConfirmListener(this, dialog));
        dialog.setNegativeListener(new DeleteAllLogCancelListener(this, dialog));
        dialog.show();
    }
}
