/*
 * The constructor wires the entry field's editor action to onEditorAction and sets the keyboard to
 * PIN or password mode. Lockout state lives in LockSettings as a deadline, and reset is the single
 * place that turns it into the view's state. reset disables the keyboard and field while a
 * deadline is set and schedules run, which calls reset again, for just after the deadline.
 * onEditorAction counts wrong entries in this view and, at the limit, starts a lockout and calls
 * reset to show it.
 */
package com.cydevel.androidlocks.lockscreens;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.PasswordEntryController;
import com.cydevel.androidlocks.widget.PasswordEntryKeyboardView;

/**
 * Lock types PIN and password: the on-screen keyboard types into the entry field and its enter key
 * checks the entry; a wrong one says so, and five wrong ones lock the input out for 30 s.
 */
final class PasswordLockScreen extends LockScreenView implements TextView.OnEditorActionListener, Runnable {
	private final LockSettings lockSettings;
	private final boolean pin;
	private final TextView passwordEntry;
	private final TextView statusText;
	private final PasswordEntryKeyboardView keyboardView;
	/**
	 * Kept per view instance, not in LockSettings, so a newly built lock view starts counting from
	 * zero.
	 */
	private int failedAttempts = 0;

	PasswordLockScreen(Activity activity, LockSettings lockSettings, LockScreenCallback callback, LockScreenMonitor monitor, WindowFlagsCallback windowFlags, boolean pin) {
		super(activity, R.layout.keyguard_screen_password_portrait, callback, monitor, windowFlags);
		this.lockSettings = lockSettings;
		this.pin = pin;
		statusText = (TextView) findViewById(R.id.status);
		passwordEntry = (TextView) findViewById(R.id.passwordEntry);
		passwordEntry.setOnEditorActionListener(this);
		keyboardView = (PasswordEntryKeyboardView) findViewById(R.id.keyboard);
		new PasswordEntryController(activity, keyboardView, passwordEntry).setMode(pin ? 1 : 0);
		reset();
	}

	@Override
	public void reset() {
		passwordEntry.setText(null);
		long deadline = lockSettings.getLockoutDeadline();
		// A deadline of 0 means no lockout.
		boolean lockedOut = deadline != 0L;
		keyboardView.setEnabled(!lockedOut);
		passwordEntry.setEnabled(!lockedOut);
		if (lockedOut) {
			statusText.setText(R.string.lockscreen_too_many_failed_attempts);
			// Cancels any earlier pending run, so repeated resets leave a single scheduled end of
			// lockout.
			removeCallbacks(this);
			// The delay ends 1 ms after the deadline: for a deadline of 5000 and a clock of 2000
			// it is 3001 ms.
			postDelayed(this, deadline - SystemClock.elapsedRealtime() + 1);
		} else {
			statusText.setText(pin ? R.string.lockscreen_pin_instructions : R.string.lockscreen_password_instructions);
		}
	}

	/** Ends the lockout. */
	@Override
	public void run() {
		reset();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Enter is swallowed while locked out, so no attempt is checked or counted.
		if (!passwordEntry.isEnabled()) {
			return true;
		}
		if (lockSettings.checkPassword(passwordEntry.getText().toString())) {
			callback.unlock();
			return true;
		}
		failedAttempts++;
		if (failedAttempts >= LockSettings.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
			// The counter restarts so the next lockout needs a full set of wrong entries again.
			failedAttempts = 0;
			lockSettings.startLockout();
			reset();
		} else {
			passwordEntry.setText(null);
			statusText.setText(pin ? R.string.lockscreen_pin_wrong : R.string.lockscreen_password_wrong);
		}
		return true;
	}
}
