/*
 * Negative-button handler for the call-log delete dialog: it only dismisses the dialog, so no log
 * rows are removed.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class CancelCallLogDeleteListener implements View.OnClickListener {
	final CallLogDeleteClickListener listener;
	private final ExtraAlertDialog dialog;
	
	CancelCallLogDeleteListener(CallLogDeleteClickListener parent, ExtraAlertDialog dialog) {
		this.listener = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
