/*
 * The buttons and setStage drive recording. setStage sets the headers and the enabled buttons,
 * enables or disables pattern input, and for error stages shows the pattern as wrong and clears it
 * 2 s later. The pattern listener is given this activity, and its package-visible fields (stage,
 * chosenPattern, patternView, clearPatternRunnable) are the state shared with it. The continue
 * button moves FirstChoiceValid to NeedToConfirm and saves in ChoiceConfirmed. Secret-pattern mode
 * changes two headers and what is saved.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.widget.LockPatternView;

import java.util.List;

/**
 * Records a new pattern: drawn once, then confirmed. With the command extra 3 it records the
 * secret (other) pattern and returns 200; otherwise it saves the lock pattern (type 1, secure).
 */
public class ChooseLockPattern extends Activity implements View.OnClickListener {

	/**
	 * The stages of recording; each has its header text and whether the pattern view takes input.
	 */
	enum Stage {
		Introduction(R.string.lockpattern_recording_intro_header, true),
		ChoiceTooShort(R.string.lockpattern_recording_incorrect_too_short, true),
		EqualLockScreenPattern(R.string.lockpattern_recording_equal_lock_screen_pattern, true),
		FirstChoiceValid(R.string.lockpattern_pattern_entered_header, false),
		NeedToConfirm(R.string.lockpattern_need_to_confirm, true),
		ConfirmWrong(R.string.lockpattern_need_to_unlock_wrong, true),
		ChoiceConfirmed(R.string.lockpattern_pattern_confirmed_header, false);

		final int headerMessage;
		final boolean patternEnabled;

		Stage(int headerMessage, boolean patternEnabled) {
			this.headerMessage = headerMessage;
			this.patternEnabled = patternEnabled;
		}
	}

	TextView headerText;
	TextView footerText;
	Button continueButton;
	Button clearButton;
	LockPatternView patternView;
	/**
	 * A single instance, so removeCallbacks can cancel a pending clear before a new one is posted.
	 */
	final Runnable clearPatternRunnable = new ClearPatternRunnable(this);
	/**
	 * null until a first drawing is kept; the clear button resets it.
	 */
	List chosenPattern = null;
	Stage stage = Stage.Introduction;
	/**
	 * When true, the pattern being chosen is the secret one, checked against the lock screen
	 * pattern.
	 */
	boolean checkAgainstLockScreen = false;
	SettingsHelper settingsHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settingsHelper = new SettingsHelper(this);
		// 3: the secret pattern, which may not equal the lock pattern
		checkAgainstLockScreen = getIntent().getIntExtra(LockCommands.LOCK_COMMAND, 0) == LockCommands.COMMAND_SECRET_PATTERN;

		setContentView(R.layout.choose_lock_pattern);
		headerText = (TextView) findViewById(R.id.headerText);
		footerText = (TextView) findViewById(R.id.footerText);
		clearButton = (Button) findViewById(R.id.footerLeftButton);
		continueButton = (Button) findViewById(R.id.footerRightButton);
		patternView = (LockPatternView) findViewById(R.id.lockPattern);
		patternView.setOnPatternListener(new ChooseLockPatternListener(this));
		// Tactile feedback follows the lock screen's setting and defaults to off.
		patternView.setTactileFeedbackEnabled(settingsHelper.lockHelper.getBoolean("lockscreen_pattern_tactile_feedback_enabled", false));
		clearButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);

		setStage(Stage.Introduction);
	}

	@Override
	public void onClick(View v) {
		if (v == clearButton) {
			// Retry: drop the first drawing and start over.
			chosenPattern = null;
			patternView.clearPattern();
			setStage(Stage.Introduction);
		} else if (stage == Stage.FirstChoiceValid) {
			setStage(Stage.NeedToConfirm);
		} else if (stage == Stage.ChoiceConfirmed) {
			saveChosenPatternAndFinish();
		}
	}

	void setStage(Stage stage) {
		this.stage = stage;
		// Secret mode replaces only the Introduction and ChoiceConfirmed headers; other stages use
		// their own.
		if (stage == Stage.Introduction && checkAgainstLockScreen) {
			headerText.setText(R.string.lockpattern_recording_extra_intro_header);
		} else if (stage == Stage.ChoiceConfirmed && checkAgainstLockScreen) {
			headerText.setText(R.string.lockpattern_extra_pattern_confirmed_header);
		} else {
			headerText.setText(stage.headerMessage);
		}
		if (stage == Stage.Introduction) {
			footerText.setText(R.string.lockpattern_recording_intro_footer);
		} else {
			footerText.setText("");
		}
		// For example, NeedToConfirm enables clear and disables continue, which keeps its continue
		// label.
		clearButton.setEnabled(stage != Stage.Introduction && stage != Stage.ChoiceConfirmed);
		continueButton.setEnabled(stage == Stage.FirstChoiceValid || stage == Stage.ChoiceConfirmed);
		continueButton.setText(stage == Stage.ChoiceConfirmed ? R.string.lockpattern_confirm_button_text : R.string.lockpattern_continue_button_text);

		if (stage.patternEnabled) {
			patternView.enableInput();
		} else {
			patternView.disableInput();
		}
		// Error stages show the pattern as wrong. Any pending clear is removed before reposting,
		// so two quick errors leave one clear, timed from the latest.
		if (stage == Stage.ChoiceTooShort || stage == Stage.ConfirmWrong || stage == Stage.EqualLockScreenPattern) {
			patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			patternView.removeCallbacks(clearPatternRunnable);
			patternView.postDelayed(clearPatternRunnable, 2000L);
		} else if (stage == Stage.NeedToConfirm || stage == Stage.Introduction) {
			// These stages start with an empty grid.
			patternView.clearPattern();
		}
	}

	private void saveChosenPatternAndFinish() {
		// Secret mode saves only the other pattern and returns RESULT_SECRET_PATTERN, leaving the
		// lock type and secure flag unchanged.
		if (checkAgainstLockScreen) {
			settingsHelper.lockHelper.setOtherPatternPassword(chosenPattern);
			setResult(LockCommands.RESULT_SECRET_PATTERN);
		} else {
			settingsHelper.lockHelper.setPatternPassword(chosenPattern);
			// 1: pattern lock
			settingsHelper.lockHelper.setLockType(1);
			settingsHelper.lockHelper.setSecure(true);
			setResult(RESULT_OK);
		}
		finish();
	}
}
