/*
 * Positive-button handler for the message-log delete dialog: it clears the SMS records in the
 * LogDatabase singleton, requeries the activity's log cursor so the list refreshes, and dismisses
 * the dialog.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LogDatabase;

final class ConfirmMessageLogDeleteListener implements View.OnClickListener {
	final MessageLogDeleteClickListener listener;
	private final ExtraAlertDialog dialog;
	
	ConfirmMessageLogDeleteListener(MessageLogDeleteClickListener parent,
			ExtraAlertDialog dialog) {
		this.listener = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		LogDatabase.getInstance(listener.activity).clearSms();

		listener.activity.logCursor.requery();
		dialog.dismiss();
	}
}
