/*
 * Positive-button handler for the call-log delete dialog: it clears the calls in the LogDatabase
 * singleton, requeries the activity's log cursor so the list redraws without them, and dismisses
 * the dialog.
 */
package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LogDatabase;

final class ConfirmCallLogDeleteListener implements View.OnClickListener {
	final CallLogDeleteClickListener listener;
	private final ExtraAlertDialog dialog;
	
	ConfirmCallLogDeleteListener(CallLogDeleteClickListener parent, ExtraAlertDialog dialog) {
		this.listener = parent;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		LogDatabase.getInstance(listener.activity).clearCalls();

		listener.activity.logCursor.requery();
		dialog.dismiss();
	}
}
