/*
 * Handles a click from the lock settings screen by starting ChooseLockGeneric through an explicit
 * intent. It uses startActivityForResult with request code 0, so any result goes back to the
 * settings activity.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

final class ChooseLockClickListener implements View.OnClickListener {

	final LockSettingsActivity activity;
	ChooseLockClickListener(LockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ChooseLockGeneric.class);
        activity.startActivityForResult(intent, 0);
	}
}
