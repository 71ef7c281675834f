package com.cydevel.androidlocks;

import android.database.Cursor;
import android.view.View;

import com.cydevel.androidlocks.libs.LogDatabase;

/**
 * Handles the long-press menu of a log entry or a contact: call, send a message, delete.
 */
final class ContextMenuItemListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;

	private final String number;
	private final String name;
	private final Cursor cursor;
	private final int position;
	private final ExtraContextMenuDialog dialog;

	ContextMenuItemListener(ExtraSettingsActivity activity, String number, String name,
			Cursor cursor, int position, ExtraContextMenuDialog dialog) {
		this.activity = activity;
		this.number = number;
		this.name = name;
		this.cursor = cursor;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		int id = v.getId();
		if (id == R.id.callLayout) {
			activity.callNumber(number);
		} else if (id == R.id.messageLayout) {
			activity.showSmsLogDialog(number, name, null, 0L, false, -1L);
		} else if (cursor.moveToPosition(position)) {
			// The contacts cursor is the only one without the type column.
			if (cursor == activity.contactsCursor) {
				activity.showDeleteContactDialog(LogDatabase.getRowId(cursor));
			} else {
				LogDatabase.getInstance(activity).deleteLogEntry(cursor);
			}
		}
	}
}
