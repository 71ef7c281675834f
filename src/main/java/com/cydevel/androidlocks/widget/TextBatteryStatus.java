/*
 * A text view that shows battery state from the level, plugType and status fields, in a short form
 * in simple mode and a worded form otherwise. refresh reads only those package-visible fields, so
 * whatever sets them must then call refresh or updateStatus for the text to change.
 * BatteryStatusReceiver is registered only while the view is attached. A set of status listeners
 * is kept, and notifyListeners refreshes them and then this view.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

import java.util.HashSet;
import java.util.Set;

public class TextBatteryStatus extends TextView implements StatusRefreshable {
	/**
	 * Levels below 20 count as low; 20 itself does not.
	 */
	private static final int LOW_BATTERY_LEVEL = 20;
	int plugType;
	int level;

	private final BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(
			this);

	int status = BatteryManager.BATTERY_STATUS_UNKNOWN;
	private boolean simpleMode = false;
	private boolean receiverRegistered;
	/**
	 * A raw Set, so notifyListeners casts each entry to StatusListener, and adding a listener that
	 * is already present has no effect.
	 */
	Set listeners = new HashSet();

	public TextBatteryStatus(Context context) {
		super(context);
		// Before any battery data arrives, level and plugType are 0, so the first refresh treats
		// the battery as unplugged at level 0. Since 0 is below 20, the low-battery text appears.
		refresh();
	}

	public TextBatteryStatus(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TextBatteryStatus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		refresh();
	}

	private boolean isFullyCharged() {
		return (this.status == BatteryManager.BATTERY_STATUS_FULL)
				|| this.level >= 100;
	}

	private boolean isSimpleMode() {
		return simpleMode;
	}

	void updateStatus() {
		refresh();
	}

	private void registerBatteryReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		getContext().registerReceiver(this.batteryReceiver, filter, null,
				getHandler());
	}

	private void unregisterBatteryReceiver() {
		this.getContext().unregisterReceiver(this.batteryReceiver);
	}

	private void notifyListeners() {
		// Refreshes every listener, then this view; an empty set still refreshes this view.
		for (Object listener : listeners) {
			((StatusListener) listener).refresh();
		}
		this.refresh();
	}

	@Override
	public final void addStatusListener(StatusListener listener) {
		listeners.add(listener);
	}

	@Override
	public final void clearStatusListeners() {
		listeners.clear();
	}

	@Override
	public final void removeStatusListener(StatusListener listener) {
		listeners.remove(listener);
	}

	public final boolean isPluggedIn() {
		// Only AC and USB count as plugged in; any other plug type value is shown as unplugged.
		return this.plugType == BatteryManager.BATTERY_PLUGGED_AC
				|| this.plugType == BatteryManager.BATTERY_PLUGGED_USB;
	}

	public final boolean isLowBattery() {
		return this.level < LOW_BATTERY_LEVEL;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The flag keeps a repeated attach from registering the battery receiver twice.
		if (!this.receiverRegistered) {
			this.receiverRegistered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
			getContext().registerReceiver(this.batteryReceiver, filter, null,
					getHandler());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.receiverRegistered) {
			this.getContext().unregisterReceiver(this.batteryReceiver);
			this.receiverRegistered = false;
		}
	}

	@Override
	public final void refresh() {
		int imageId;
		if (this.simpleMode) {
			// For example, level 57 fills the short battery string with 57, whether or not the
			// device is plugged in.
			this.setText(getContext().getString(R.string.lockscreen_battery_short, this.level));
			if (this.isPluggedIn()) {
				imageId = R.drawable.ic_lock_idle_charging;
			} else
				imageId = 0;
			this.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
		} else {
			// The full layout, like simple mode, shows the charging icon only when plugged in.
			this.setCompoundDrawablesWithIntrinsicBounds(isPluggedIn() ? R.drawable.ic_lock_idle_charging : 0, 0, 0, 0);
			Context context = getContext();
			if (isPluggedIn()) {
				// When plugged in, a full status or level 100 shows the charged text. For example,
				// plugged in at 80 shows the plugged-in string with 80.
				if (isFullyCharged() || this.level >= 100) {
					this.setText(context.getText(R.string.lockscreen_charged));
				} else {
					this.setText(context.getString(R.string.lockscreen_plugged_in, this.level));
				}
			} else {
				// When unplugged at 19, the low-battery text replaces the level; at 20, the
				// unplugged string shows 20.
				if (isLowBattery()) {
					this.setText(context.getText(R.string.lockscreen_low_battery));
				} else {
					this.setText(context.getString(R.string.lockscreen_plugged_out, this.level));
				}
			}
		}
	}

	public void setSimple(boolean value) {
		simpleMode = value;
		// Redraws at once so that a mode switch shows without waiting for a battery update.
		refresh();
	}
}
