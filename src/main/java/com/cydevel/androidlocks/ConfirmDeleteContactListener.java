package com.cydevel.androidlocks;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.libs.LogDatabase;

/**
 * Deletes the secret contact, refreshes the list and restarts the lock screen service.
 */
final class ConfirmDeleteContactListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	private final long contactId;
	private final ExtraAlertDialog dialog;

	ConfirmDeleteContactListener(ExtraSettingsActivity activity, long contactId, ExtraAlertDialog dialog) {
		this.activity = activity;
		this.contactId = contactId;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		LogDatabase.getInstance(activity).deleteContact(contactId);
		activity.contactsCursor.requery();
		dialog.dismiss();
		activity.startService(new Intent(activity, LockScreenService.class));
	}
}
