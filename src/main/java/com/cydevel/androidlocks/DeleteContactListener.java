package com.cydevel.androidlocks;

import android.view.View;

/**
 * Despite its name, this listener calls the number held in itemKey and then closes the dialog.
 */
final class DeleteContactListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final String itemKey;
	private final ExtraAlertDialog dialog;
	
	DeleteContactListener(ExtraSettingsActivity activity,
			String itemKey, ExtraAlertDialog dialog) {
		this.activity = activity;
		this.itemKey = itemKey;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		activity.callNumber(itemKey);
		dialog.dismiss();
	}
}
