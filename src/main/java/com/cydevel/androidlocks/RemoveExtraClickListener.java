/*
 * Asks before removing the extra features. A click builds an ExtraAlertDialog with the
 * remove-extra title and message, gives it confirm and cancel handlers bound to this listener and
 * the dialog, and shows it.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class RemoveExtraClickListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
    
	RemoveExtraClickListener(final ExtraSettingsActivity activity)
    {
    	this.activity = activity;
    }
	
    @Override
    public final void onClick(final View v)
    {
        final ExtraAlertDialog dialog = new ExtraAlertDialog(this.activity);
        dialog.setTitle(R.string.remove_extra_title_text);
        dialog.setMessage(R.string.remove_extra_message_text);
        dialog.setPositiveListener(new RemoveExtraConfirmListener(this, dialog));
        // Each handler gets the dialog so it can dismiss it, and gets this listener to reach the
        // activity.
        dialog.setNegativeListener(new RemoveExtraCancelListener(this, dialog));
        dialog.show();
    }
}
