/*
 * Click handler for the ExtraAlertDialog it was built with: a click only dismisses that dialog,
 * and no data is deleted or reloaded.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class DismissDeleteDialogListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	private final ExtraAlertDialog dialog;
	
	DismissDeleteDialogListener(ExtraSettingsActivity activity,
			ExtraAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
