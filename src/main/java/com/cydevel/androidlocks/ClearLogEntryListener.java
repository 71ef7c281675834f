package com.cydevel.androidlocks;

import android.view.View;

/**
 * Opens the SMS log dialog for this item and closes the current dialog.
 */
final class ClearLogEntryListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final String itemKey;
	private final String itemType;
	private final ExtraAlertDialog dialog;
	
	ClearLogEntryListener(ExtraSettingsActivity a,
			String itemKey, String itemType, ExtraAlertDialog dialog) {
		this.activity = a;
		this.itemKey = itemKey;
		this.itemType = itemType;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// Passes no message, a time of 0, false, and -1 as the id.
		activity.showSmsLogDialog(itemKey, itemType, null, 0L, false, -1L);
		dialog.dismiss();
	}
}
