/*
 * Click handler that asks for confirmation before clearing the call log: it builds an
 * ExtraAlertDialog with the delete title and message, wires its two buttons to confirm and cancel
 * listeners, and shows it.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class CallLogDeleteClickListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	CallLogDeleteClickListener(ExtraSettingsActivity a) {
		this.activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		final ExtraAlertDialog dialog = new ExtraAlertDialog(activity);
		dialog.setTitle(R.string.call_log_delete_title_text);
		dialog.setMessage(R.string.call_log_delete_message_text);

		// Both button listeners get this object, through which they reach the activity, and the
		// dialog, which they dismiss.
		dialog.setPositiveListener(new ConfirmCallLogDeleteListener(this, dialog));
		dialog.setNegativeListener(new CancelCallLogDeleteListener(this, dialog));

		dialog.show();
	}
}
