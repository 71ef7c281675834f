/*
 * Reacts to pattern input on the confirm-pattern screen, reading and changing that activity's
 * handler, lock settings, failed-attempt counter and stage. Starting or clearing a pattern cancels
 * any pending clear, so an old delayed clear cannot wipe new input. A finished pattern either
 * closes the activity with a result or counts as a wrong try, which can lead to a lockout.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.LockPatternViewListener;

import java.util.List;

final class ConfirmPatternListener implements LockPatternViewListener {

	final ConfirmLockPatternActivity activity;
	ConfirmPatternListener(ConfirmLockPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPatternStart() {
		this.activity.handler.removeCallbacks(this.activity.clearPatternRunnable);
	}

	@Override
	public final void onPatternCleared() {
		this.activity.handler.removeCallbacks(this.activity.clearPatternRunnable);
	}

	@Override
	public final void onPatternCellAdded(List pattern) {
	}

	@Override
	public final void onPatternDetected(List pattern) {
		// The regular pattern is checked before the secret one, so a pattern that passes both
		// checks finishes with RESULT_OK.
		if (this.activity.lockSettings.checkPattern(pattern)) {
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} else if(this.activity.lockSettings.checkOtherPattern(pattern)) {
			this.activity.setResult(LockCommands.RESULT_SECRET_PATTERN);
			this.activity.finish();
		} else if (pattern.size() >= LockSettings.MIN_PATTERN_REGISTER_FAIL) {
			// Only patterns of at least 3 cells count as failed attempts
			int attempts = ++this.activity.failedAttempts;
			if (attempts >= LockSettings.FAILED_ATTEMPTS_BEFORE_TIMEOUT) {
				// startLockout returns the deadline that handleLockout works from. The counter is
				// set back to zero later, in FailedAttemptTimer.onFinish.
				long lockoutDeadline = this.activity.lockSettings.startLockout();
				this.activity.handleLockout(lockoutDeadline);
			} else {
				this.activity.setStage(ConfirmLockPatternActivity.Stage.NeedToUnlockWrong);
				this.activity.postClearPattern();
			}
		} else {
			// Patterns too short to count still show the wrong-pattern stage and schedule a clear,
			// but failedAttempts stays the same.
			this.activity.setStage(ConfirmLockPatternActivity.Stage.NeedToUnlockWrong);
			this.activity.postClearPattern();
		}
	}

}
