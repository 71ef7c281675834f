/*
 * Call-button handler for log rows: it reads the number that LogCursorAdapter.bindView put in the
 * button's tag and hands it to the activity's callNumber.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class LogCallButtonListener implements View.OnClickListener {
	final LogCursorAdapter adapter;
	
	LogCallButtonListener(LogCursorAdapter a) {
		this.adapter = a;
	}
	
	@Override public final void onClick(View v) {
		String number = (String) v.getTag();
		adapter.activity.callNumber(number);
	}
}
