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
		patternView.setInStealthMode(!lockSettings.getBoolean("lockscreen_pattern_visible_pattern", true));
		patternView.setOnPatternListener(new ConfirmPatternListener(this));

		headerText = getIntent().getCharSequenceExtra("com.android.settings.ConfirmLockPattern.header");
		footerText = getIntent().getCharSequenceExtra("com.android.settings.ConfirmLockPattern.footer");
	}

	@Override
	protected void onResume() {
		super.onResume();

		long deadline = lockSettings.getLockoutDeadline();
		if (deadline != 0L) {
			handleLockout(this, deadline);
		} else {
			setStage(this, Stage.NeedToUnlock);
		}
	}

	static void setStage(ConfirmLockPatternActivity activity, Stage stage) {
		switch (stage) {
		case NeedToUnlock:
			activity.headerTextView.setText(activity.headerText != null ? activity.headerText : activity.getText(R.string.lockpattern_need_to_unlock));
			activity.footerTextView.setText(activity.footerText != null ? activity.footerText : activity.getText(R.string.lockpattern_need_to_unlock_footer));
			activity.patternView.setEnabled(true);
			activity.patternView.enableInput();
			break;
		case NeedToUnlockWrong:
			activity.headerTextView.setText(R.string.lockpattern_need_to_unlock_wrong);
			activity.footerTextView.setText(R.string.lockpattern_need_to_unlock_wrong_footer);
			activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			activity.patternView.setEnabled(true);
			activity.patternView.enableInput();
			break;
		case LockedOut:
			activity.patternView.clearPattern();
			activity.patternView.setEnabled(false);
			break;
		}
	}

	static void postClearPattern(ConfirmLockPatternActivity activity) {
		activity.handler.removeCallbacks(activity.clearPatternRunnable);
		activity.handler.postDelayed(activity.clearPatternRunnable, 2000L);
	}

	static void handleLockout(ConfirmLockPatternActivity activity, long deadline) {
		setStage(activity, Stage.LockedOut);
		new FailedAttemptTimer(activity, deadline - SystemClock.elapsedRealtime()).start();
	}
}
