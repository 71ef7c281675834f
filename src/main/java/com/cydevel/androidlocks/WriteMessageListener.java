package com.cydevel.androidlocks;

import android.view.View;

/**
 * Opens the message dialog for this number and closes the current dialog.
 */
final class WriteMessageListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final String number;
	private final String name;
	private final ExtraAlertDialog dialog;
	
	WriteMessageListener(ExtraSettingsActivity a,
			String number, String name, ExtraAlertDialog dialog) {
		this.activity = a;
		this.number = number;
		this.name = name;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// Passes no message, a time of 0, false, and -1 as the id.
		activity.showSmsLogDialog(number, name, null, 0L, false, -1L);
		dialog.dismiss();
	}
}
