/*
 * Screen that shows a LockPatternView configured from LockSettings and passes its events to a
 * ConfirmPatternListener holding this activity. Each resume either restores the input stage or,
 * while a lockout deadline is stored, disables the grid and starts a FailedAttemptTimer for the
 * time left. setStage maps each Stage to texts and grid state, and postClearPattern schedules a
 * delayed clear through the shared handler.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.LockPatternView;

/**
 * Asks for the lock pattern. RESULT_OK for the lock pattern, 200 for the secret pattern; five
 * wrong patterns lock it out for 30 seconds.
 */
public class ConfirmLockPatternActivity extends Activity {

	/**
	 * NeedToUnlockWrong shows the wrong-pattern texts and puts the grid in Wrong mode; LockedOut
	 * leaves the texts as they were.
	 */
	enum Stage {
		NeedToUnlock, NeedToUnlockWrong, LockedOut
	}

	LockSettings lockSettings;
	LockPatternView patternView;
	TextView headerTextView;
	TextView footerTextView;
	int failedAttempts = 0;
	final Handler handler = new Handler();
	final Runnable clearPatternRunnable = new ClearConfirmPatternRunnable(this);
	private CharSequence headerText;
	private CharSequence footerText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		lockSettings = new LockSettings(this);
		setContentView(R.layout.confirm_lock_pattern);
		headerTextView = (TextView) findViewById(R.id.headerText);
		footerTextView = (TextView) findViewById(R.id.footerText);
		patternView = (LockPatternView) findViewById(R.id.lockPattern);
		patternView.setTactileFeedbackEnabled(lockSettings.getBoolean("lockscreen_pattern_tactile_feedback_enabled", false));
		// Stealth is the inverse of the visible-pattern setting, so with nothing stored the path
		// is shown.
		patternView.setInStealthMode(!lockSettings.getBoolean("lockscreen_pattern_visible_pattern", true));
		patternView.setOnPatternListener(new ConfirmPatternListener(this));

		// Texts given by the caller replace the default header and footer, but only in the
		// NeedToUnlock stage; null means the defaults are used.
		headerText = getIntent().getCharSequenceExtra("com.android.settings.ConfirmLockPattern.header");
		footerText = getIntent().getCharSequenceExtra("com.android.settings.ConfirmLockPattern.footer");
	}

	@Override
	protected void onResume() {
		super.onResume();

		long deadline = lockSettings.getLockoutDeadline();
		// Any non-zero stored deadline is treated as a lockout.
		if (deadline != 0L) {
			handleLockout(deadline);
		} else {
			setStage(Stage.NeedToUnlock);
		}
	}

	void setStage(Stage stage) {
		switch (stage) {
		case NeedToUnlock:
			headerTextView.setText(headerText != null ? headerText : getText(R.string.lockpattern_need_to_unlock));
			footerTextView.setText(footerText != null ? footerText : getText(R.string.lockpattern_need_to_unlock_footer));
			patternView.setEnabled(true);
			patternView.enableInput();
			break;
		case NeedToUnlockWrong:
			headerTextView.setText(R.string.lockpattern_need_to_unlock_wrong);
			footerTextView.setText(R.string.lockpattern_need_to_unlock_wrong_footer);
			patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			patternView.setEnabled(true);
			patternView.enableInput();
			break;
		case LockedOut:
			patternView.clearPattern();
			patternView.setEnabled(false);
			break;
		}
	}

	void postClearPattern() {
		// Removing first makes repeated calls restart the two-second wait instead of stacking
		// clears: calls at 0 s and 1.5 s give one clear at 3.5 s.
		handler.removeCallbacks(clearPatternRunnable);
		handler.postDelayed(clearPatternRunnable, 2000L);
	}

	void handleLockout(long deadline) {
		setStage(Stage.LockedOut);
		// The deadline is on the elapsedRealtime clock, so the timer receives the milliseconds
		// left until it.
		new FailedAttemptTimer(this, deadline - SystemClock.elapsedRealtime()).start();
	}
}
