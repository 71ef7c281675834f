/*
 * Opens the edit dialog for a tapped contact row. It fetches that row's Cursor from the activity's
 * contacts adapter and passes it to showEditContactDialog.
 */
package com.cydevel.androidlocks;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener implements AdapterView.OnItemClickListener
{
	final ExtraSettingsActivity activity;
	
	ContactItemClickListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
	     // The row is looked up by position, not by id, so it follows the adapter's current
	     // ordering.
	     final Cursor cursor = (Cursor) this.activity.contactsAdapter.getItem(position);
	     this.activity.showEditContactDialog(cursor);
	}
}
