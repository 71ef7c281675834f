/*
 * The constructor reads formats and an optional fixed zone from attributes, picks one format with
 * chooseFormat and renders it with refresh, which stamps the calendar with the current time. While
 * attached, a receiver refreshes on minute ticks, clock changes and zone changes, and
 * ClockSettingObserver watches the 12/24-hour setting; the attached flag pairs these registrations
 * with their removal on detach.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Text showing the time (or date) in the 12- or 24-hour format of the attributes, following the
 * system setting; it updates on time ticks while attached.
 */
public class TextClock extends TextView {
	private static final String DEFAULT_12 = "h:mm a";
	private static final String DEFAULT_24 = "k:mm";

	private CharSequence format12;
	private CharSequence format24;
	private CharSequence format;
	private String timeZone;
	private Calendar calendar;
	private boolean attached;
	private ContentObserver formatObserver;

	private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A zone change rebuilds the calendar unless the attributes fixed the zone.
			if (timeZone == null && Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
				calendar = Calendar.getInstance();
			}
			refresh();
		}
	};

	public TextClock(Context context) {
		this(context, null);
	}

	public TextClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextClock);
		format12 = a.getText(R.styleable.TextClock_format12Hour);
		format24 = a.getText(R.styleable.TextClock_format24Hour);
		timeZone = a.getString(R.styleable.TextClock_timeZone);
		a.recycle();
		calendar = timeZone == null ? Calendar.getInstance()
				: Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		chooseFormat();
		refresh();
	}

	/** Picks the 24-hour format when the system uses it, else the 12-hour one. */
	void chooseFormat() {
		// If the system uses 24-hour time but only format12Hour was set, that format is used; with
		// neither set the fallback is k:mm, or h:mm a for 12-hour.
		boolean is24 = DateFormat.is24HourFormat(getContext());
		CharSequence first = is24 ? format24 : format12;
		CharSequence second = is24 ? format12 : format24;
		format = first != null ? first : second != null ? second : is24 ? DEFAULT_24 : DEFAULT_12;
	}

	public void refresh() {
		// Each refresh reads the clock anew, so the text shows the time of the last event handled.
		calendar.setTimeInMillis(System.currentTimeMillis());
		setText(DateFormat.format(format, calendar));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The flag keeps a second attach without a detach from registering twice.
		if (!attached) {
			attached = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			// Passing the view's handler makes onReceive run on the view's thread.
			getContext().registerReceiver(timeReceiver, filter, null, getHandler());
			formatObserver = new ClockSettingObserver(this, new Handler());
			getContext().getContentResolver().registerContentObserver(
					Settings.System.getUriFor(Settings.System.TIME_12_24), true, formatObserver);
		}
		// Format and text are recomputed on every attach, as the setting or time may have changed
		// while detached.
		chooseFormat();
		refresh();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregistering only when attached avoids removing registrations that were never made.
		if (attached) {
			getContext().unregisterReceiver(timeReceiver);
			getContext().getContentResolver().unregisterContentObserver(formatObserver);
			attached = false;
		}
	}
}
