/*
 * Shows the current time in a text view next to an AM/PM label, using a 12-hour or 24-hour pattern
 * that follows the system setting. While attached to a window, it gets clock ticks, time changes
 * and time zone changes through TimeChangeReceiver, and system settings changes through
 * TimeFormatObserver. Detaching unregisters both. onFinishInflate must run before updateTime or
 * updateFormat, because it creates the calendar, the time view and the labels that those methods
 * use.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

import java.util.Calendar;

public class DigitalClock extends LinearLayout {
	private TextView timeView;
	private ClockLabels amPmLabels;
	/**
	 * A single Calendar that is reused for every redraw; updateTime sets it to the current time
	 * first.
	 */
	Calendar calendar;

	final Handler handler = new Handler();
	private String format;
	private ContentObserver settingsObserver;
	private BroadcastReceiver tickReceiver;
	private Context context;

	private static final String TWELVE_HOUR_FORMAT = "h:mm";

	private static final String TWENTY_FOUR_HOUR_FORMAT = "kk:mm";

	public DigitalClock(Context context) {
		this(context, null);
	}

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		updateTime();
	}

	final void updateFormat() {
		if (DateFormat.is24HourFormat(getContext())) {
			this.format = TWENTY_FOUR_HOUR_FORMAT;
		} else {
			this.format = TWELVE_HOUR_FORMAT;
		}
		// The AM/PM label is shown only for the 12-hour pattern and is removed from the layout for
		// 24-hour time.
		boolean twelveHour = this.format.equals(TWELVE_HOUR_FORMAT);
		TextView labelView = this.amPmLabels.labelView;
		if (twelveHour) {
			labelView.setVisibility(View.VISIBLE);
		} else {
			labelView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// These null checks keep a second attach from registering a second receiver or observer.
		if (this.tickReceiver == null) {
			this.tickReceiver = new TimeChangeReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			this.context.registerReceiver(this.tickReceiver, filter);
		}
		if (this.settingsObserver == null) {
			this.settingsObserver = new TimeFormatObserver(this);
			// It observes all of Settings.System, including descendant URIs, so a change to the
			// 24-hour setting is seen here.
			this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
					this.settingsObserver);
		}
		// Redraws at once so the display is correct without waiting for the next minute tick.
		updateTime();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.tickReceiver != null) {
			this.context.unregisterReceiver(this.tickReceiver);
		}
		if (this.settingsObserver != null) {
			this.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
		}
		// Setting both to null lets the next attach register fresh ones.
		this.settingsObserver = null;
		this.tickReceiver = null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.timeView = (TextView) findViewById(R.id.timeDisplay);
		this.timeView
				.setTypeface(Typeface.createFromFile("/system/fonts/Clockopia.ttf"));
		Typeface boldTypeface =  Typeface
						.createFromFile("/system/fonts/DroidSans-Bold.ttf");
		this.amPmLabels = new ClockLabels(this, boldTypeface);
		this.calendar = Calendar.getInstance();
		updateFormat();
	}

	final void updateTime() {
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		// For example, at 14:05 the pattern "kk:mm" shows 14:05, while "h:mm" shows 2:05 and the
		// branch below sets the label to the PM text.
		this.timeView.setText(DateFormat.format(this.format, this.calendar));
		if (this.calendar.get(Calendar.AM_PM) == Calendar.AM) {
			this.amPmLabels.labelView.setText(this.amPmLabels.amLabel);
		} else {
			this.amPmLabels.labelView.setText(this.amPmLabels.pmLabel);
		}
	}
}
