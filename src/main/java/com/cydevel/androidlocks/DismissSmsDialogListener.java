/*
 * Click handler for the ExtraAlertDialog it was built with: a click only dismisses that dialog,
 * and no message is sent.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class DismissSmsDialogListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	private final ExtraAlertDialog dialog;
	
	DismissSmsDialogListener(ExtraSettingsActivity activity,
			ExtraAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
