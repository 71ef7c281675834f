/*
 * Counts down a lockout on the confirm-pattern screen at a fixed interval, showing the seconds
 * left in the footer on each tick. When the time runs out, it puts that activity back at the
 * unlock stage.
 */
package com.cydevel.androidlocks.settings;

import android.os.CountDownTimer;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;

final class FailedAttemptTimer extends CountDownTimer {

	final ConfirmLockPatternActivity activity;
	FailedAttemptTimer(ConfirmLockPatternActivity activity, long timeleft) {
		super(timeleft, LockSettings.FAILED_ATTEMPT_COUNTDOWN_INTERVAL_MS);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.activity.headerTextView.setText(R.string.lockpattern_too_many_failed_confirmation_attempts_header);
		// Integer division drops the fraction. For example, 29,800 ms left shows as 29 seconds.
		int secondsLeft = (int) (millisUntilFinished / 1000L);
		activity.footerTextView.setText(activity.getString(R.string.lockpattern_too_many_failed_confirmation_attempts_footer, secondsLeft));
	}

	@Override
	public final void onFinish() {
		// Setting the counter back to zero here gives a full set of attempts again after each
		// lockout.
		this.activity.failedAttempts = 0;
		this.activity.setStage(ConfirmLockPatternActivity.Stage.NeedToUnlock);
	}
}
