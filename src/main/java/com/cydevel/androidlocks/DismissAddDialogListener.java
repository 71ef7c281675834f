/*
 * Click handler for the ExtraAlertDialog it was built with: clicking only dismisses that dialog,
 * with nothing saved or reloaded.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class DismissAddDialogListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	private final ExtraAlertDialog dialog;
	
	DismissAddDialogListener(ExtraSettingsActivity activity,
			ExtraAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
