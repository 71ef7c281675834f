package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

/**
 * The lock screen's link to the phone state: the activity registers simStateReceiver while resumed,
 * and the receiver keeps the carrier text up to date.
 */
public class LockScreenMonitor {
	public final Activity context;
	public final BroadcastReceiver simStateReceiver = new SimStateReceiver(this);
	private TextView carrierView;

	public LockScreenMonitor(Activity context) {
		this.context = context;
	}

	final void setCarrierView(TextView view) {
		carrierView = view;
		updateCarrier(null);
	}

	/** Shows the given name (a SPN broadcast's), else the network operator's, else "No service". */
	final void updateCarrier(String name) {
		if (carrierView == null) {
			return;
		}
		if (TextUtils.isEmpty(name)) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			name = telephonyManager == null ? null : telephonyManager.getNetworkOperatorName();
		}
		if (TextUtils.isEmpty(name)) {
			carrierView.setText(R.string.lockscreen_carrier_default);
		} else {
			carrierView.setText(name);
		}
	}
}
