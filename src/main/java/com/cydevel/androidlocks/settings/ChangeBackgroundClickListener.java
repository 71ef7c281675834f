/*
 * Handles a click from the lock settings screen by starting ChangeBackgroundActivity through an
 * explicit intent built on that activity. No result is asked for, so nothing comes back to the
 * settings screen.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

final class ChangeBackgroundClickListener implements View.OnClickListener {

	final LockSettingsActivity activity;
	ChangeBackgroundClickListener(LockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ChangeBackgroundActivity.class);
        this.activity.startActivity(intent);
	}
}
