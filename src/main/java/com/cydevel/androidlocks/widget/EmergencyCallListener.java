package com.cydevel.androidlocks.widget;

import com.cydevel.androidlocks.libs.DataChangeListener;

/**
 * Refreshes the emergency call button when the private log changes, so the missed-call icon
 * follows the unread entries.
 */
final class EmergencyCallListener implements DataChangeListener {
    final EmergencyCallButton button;

	EmergencyCallListener(EmergencyCallButton button) {
        this.button = button;
    }

    @Override
	public final void onChanged() {
        button.post(button::refresh);
    }
}
