/*
 * The constructor hooks the pattern view to this class and applies the visible-pattern and tactile
 * settings; reset clears the grid and either disables input for a lockout or enables it. run has
 * two uses, both through reset: clearing a wrong pattern after 2 s and ending a lockout.
 * onPatternStart cancels any pending run so a new drawing is not wiped mid-stroke. The screen is
 * kept on from the start of a drawing until it is detected.
 */
package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.LockPatternView;
import com.cydevel.androidlocks.widget.LockPatternViewListener;

import java.util.List;

/**
 * Lock type pattern: the saved pattern unlocks; a wrong one says so, and five wrong ones lock the
 * input out for 30 s.
 */
final class PatternLockScreen extends LockScreenView implements LockPatternViewListener, Runnable {
	/**
	 * How long a wrong pattern stays on screen before run clears it.
	 */
	private static final long WRONG_PATTERN_CLEAR_MS = 2000L;

	private final LockSettings lockSettings;
	private final LockPatternView patternView;
	private final TextView statusText;
	private int failedAttempts = 0;

	PatternLockScreen(Activity activity, LockSettings lockSettings, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags) {
		super(activity, R.layout.keyguard_screen_unlock_portrait, callback, monitor, windowFlags);
		this.lockSettings = lockSettings;
		statusText = (TextView) findViewById(R.id.status);
		patternView = (LockPatternView) findViewById(R.id.lockPattern);
		patternView.setOnPatternListener(this);
		// Stealth mode hides the drawn path; it is on only when the visible-pattern setting is
		// false, which defaults to true.
		patternView.setInStealthMode(!lockSettings.getBoolean("lockscreen_pattern_visible_pattern", true));
		patternView.setTactileFeedbackEnabled(lockSettings.getBoolean("lockscreen_pattern_tactile_feedback_enabled", false));
		reset();
	}

	@Override
	public void reset() {
		patternView.clearPattern();
		long deadline = lockSettings.getLockoutDeadline();
		if (deadline != 0L) {
			patternView.disableInput();
			statusText.setText(R.string.lockscreen_too_many_failed_attempts);
			removeCallbacks(this);
			postDelayed(this, deadline - SystemClock.elapsedRealtime() + 1);
		} else {
			patternView.enableInput();
			statusText.setText(R.string.lockscreen_pattern_instructions);
		}
	}

	/** Clears a wrong pattern, or ends the lockout. */
	@Override
	public void run() {
		reset();
	}

	@Override
	public void onPatternStart() {
		removeCallbacks(this);
		windowFlags.setKeepScreenOn(true);
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List pattern) {
	}

	@Override
	public void onPatternDetected(List pattern) {
		windowFlags.setKeepScreenOn(false);
		if (lockSettings.checkPattern(pattern)) {
			callback.unlock();
			return;
		}
		// The Wrong mode is set before counting, so the red path shows during the 2 s delay; at
		// the limit, reset clears it at once instead.
		patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		failedAttempts++;
		if (failedAttempts >= LockSettings.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
			// The counter restarts so the next lockout needs a full set of wrong patterns again.
			failedAttempts = 0;
			lockSettings.startLockout();
			reset();
		} else {
			statusText.setText(R.string.lockscreen_pattern_wrong);
			// Cancelled by onPatternStart if the user starts drawing again before it fires.
			postDelayed(this, WRONG_PATTERN_CLEAR_MS);
		}
	}
}
