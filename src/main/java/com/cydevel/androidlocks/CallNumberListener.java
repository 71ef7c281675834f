package com.cydevel.androidlocks;

import android.view.View;

/**
 * Calls the number, then closes the dialog.
 */
final class CallNumberListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final String number;
	private final ExtraAlertDialog dialog;
	
	CallNumberListener(ExtraSettingsActivity activity,
			String number, ExtraAlertDialog dialog) {
		this.activity = activity;
		this.number = number;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.callNumber(number);
		dialog.dismiss();
	}
}
