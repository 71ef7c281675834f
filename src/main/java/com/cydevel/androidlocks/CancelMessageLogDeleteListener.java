/*
 * Negative-button handler for the message-log delete dialog: it only dismisses the dialog, so the
 * stored messages stay as they were.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class CancelMessageLogDeleteListener implements View.OnClickListener {
	final MessageLogDeleteClickListener listener;
	private final ExtraAlertDialog dialog;
	
	CancelMessageLogDeleteListener(MessageLogDeleteClickListener parent,
			ExtraAlertDialog dialog) {
		this.listener = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
