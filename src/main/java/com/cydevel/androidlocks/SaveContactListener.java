/*
 * Save-button handler for the add-contact dialog of ExtraSettingsActivity. It reads the three
 * fields and, when name or phone is empty, shows a toast and keeps the dialog open. Otherwise it
 * adds the contact through the activity, requeries the contacts cursor so the list shows the new
 * entry, closes the dialog and starts LockScreenService.
 */
package com.cydevel.androidlocks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class SaveContactListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final EditText nameEdit;
	private final EditText phoneEdit;
	private final EditText emailEdit;
	private final ExtraAlertDialog dialog;
	
	SaveContactListener(ExtraSettingsActivity activity, EditText nameEdit,
			EditText phoneEdit, EditText emailEdit, ExtraAlertDialog dialog) {
		this.activity = activity;
		this.nameEdit = nameEdit;
		this.phoneEdit = phoneEdit;
		this.emailEdit = emailEdit;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String email = emailEdit.getText().toString();
		
		// Name and phone are required; the email may be empty.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
			Toast.makeText(activity, R.string.request_name_phone_text, Toast.LENGTH_SHORT).show();
			// Returning here leaves the dialog open so the missing field can be filled in.
			return;
		}

		activity.addContact(name, phone, email);

		activity.contactsCursor.requery();
		dialog.dismiss();

		// Runs after every successful save; calling startService on a running service delivers a
		// new start request instead of creating a second instance.
		Intent startService = new Intent(activity, LockScreenService.class);
		activity.startService(startService);
	}
	
}
