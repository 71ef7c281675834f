/*
 * Click handler that asks for confirmation before clearing the message log: it builds an
 * ExtraAlertDialog with the message-log title and text, wires its confirm and cancel listeners,
 * and shows it.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class MessageLogDeleteClickListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	MessageLogDeleteClickListener(ExtraSettingsActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		final ExtraAlertDialog dialog = new ExtraAlertDialog(activity);
		dialog.setTitle(R.string.message_log_delete_title_text);
		dialog.setMessage(R.string.message_log_delete_message_text);

		// Both button listeners receive this object, through which they reach the activity, and
		// the dialog, which they dismiss.
		dialog.setPositiveListener(new ConfirmMessageLogDeleteListener(this, dialog));
		dialog.setNegativeListener(new CancelMessageLogDeleteListener(this, dialog));

		dialog.show();
	}
}
