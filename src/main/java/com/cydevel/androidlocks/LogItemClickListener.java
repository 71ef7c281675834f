package com.cydevel.androidlocks;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.cydevel.androidlocks.libs.LogDatabase;

/**
 * A tap on a log entry opens its details; a long press on a log entry or a contact opens its menu.
 */
final class LogItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	final ExtraSettingsActivity activity;

	LogItemClickListener(ExtraSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor c = (Cursor) parent.getAdapter().getItem(position);
		long type = LogDatabase.getType(c);
		// Messages carry their type shifted by 10; an unread one has 0 in the new column.
		if (type > 10L) {
			activity.showSmsLogDialog(LogDatabase.getNumber(c), LogDatabase.getName(c),
					LogDatabase.getMessageOrDuration(c), LogDatabase.getDate(c), LogDatabase.isNew(c) == 0,
					LogDatabase.getLogId(c));
		} else {
			activity.showCallLogDialog(LogDatabase.getNumber(c), LogDatabase.getName(c),
					LogDatabase.getDate(c), LogDatabase.getMessageOrDurationAsLong(c));
		}
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor c = (Cursor) parent.getAdapter().getItem(position);
		String number = c == activity.contactsCursor ? LogDatabase.getPhone(c) : LogDatabase.getNumber(c);
		activity.showContextMenu(number, LogDatabase.getName(c), c, position);
		return true;
	}
}
