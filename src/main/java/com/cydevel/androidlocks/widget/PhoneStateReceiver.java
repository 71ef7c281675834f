/*
 * Receiver bound to one emergency call button; on a phone-state broadcast it calls the button's
 * refresh directly.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Refreshes the emergency call button when the call state changes.
 */
final class PhoneStateReceiver extends BroadcastReceiver {
    final EmergencyCallButton button;

	PhoneStateReceiver(EmergencyCallButton button) {
        this.button = button;
    }

	@Override
	public final void onReceive(Context context, Intent intent) {
        // Any other action the receiver is given is ignored.
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            button.refresh();
        }
    }
}
