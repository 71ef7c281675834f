package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;

import java.util.Date;

/**
 * A lock view: inflates its layout (clock, date, battery, carrier text, emergency call button and
 * the unlock widget) and is told when the activity resets, pauses or resumes it.
 */
public abstract class LockScreenView extends FrameLayout implements View.OnClickListener {
	protected final Activity activity;
	protected final LockScreenCallback callback;
	protected final WindowFlagsCallback windowFlags;
	private final TextView dateView;

	protected LockScreenView(Activity activity, int layoutId, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags) {
		super(activity);
		this.activity = activity;
		this.callback = callback;
		this.windowFlags = windowFlags;
		activity.getLayoutInflater().inflate(layoutId, this, true);
		dateView = (TextView) findViewById(R.id.date);
		monitor.setCarrierView((TextView) findViewById(R.id.carrier));
		findViewById(R.id.emergencyCallButton).setOnClickListener(this);
		updateDate();
	}

	/** The emergency call button: back to the call, or the emergency dialer. */
	@Override
	public void onClick(View v) {
		new LockSettings(activity).takeEmergencyCallAction();
	}

	private void updateDate() {
		dateView.setText(DateFormat.getLongDateFormat(activity).format(new Date()));
	}

	/** Back to the first state, e.g. when the lock screen is started again. */
	public abstract void reset();

	public void pause() {
	}

	public void resume() {
		updateDate();
	}
}
