package com.cydevel.androidlocks;

import android.view.View;

/**
 * Shows the help text of the private features.
 */
final class HelpClickListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;

	HelpClickListener(ExtraSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ExtraAlertDialog dialog = new ExtraAlertDialog(activity);
		dialog.setTitle(R.string.title_activity_extra_settings);
		dialog.setMessage(R.string.extra_help_text);
		dialog.setCustomBottomView(new View(activity));
		dialog.show();
	}
}
