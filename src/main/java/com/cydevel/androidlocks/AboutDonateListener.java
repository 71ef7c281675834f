/*
 * Click handler for the about screen that opens DonateActivity, using the stored AboutActivity
 * both as intent context and as the activity that starts it.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

final class AboutDonateListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutDonateListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override public final void onClick(View v) {
		Intent i = new Intent(activity, DonateActivity.class);
		activity.startActivity(i);
	}
}
