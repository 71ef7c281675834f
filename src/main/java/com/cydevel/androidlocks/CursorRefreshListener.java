/*
 * Re-runs the activity's log cursor query whenever a change is reported through
 * DataChangeListener, so the log list reflects the stored rows.
 */
package com.cydevel.androidlocks;

import com.cydevel.androidlocks.libs.DataChangeListener;

final class CursorRefreshListener implements DataChangeListener
{
	final ExtraSettingsActivity activity;
	
    CursorRefreshListener(final ExtraSettingsActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onChanged()
    {
    	this.activity.logCursor.requery();
    }
}
