/*
 * Drives the pattern-choosing screen from the pattern view's callbacks, reading and changing the
 * ChooseLockPattern activity's fields and stage directly. A finished pattern is first checked for
 * length and, when enabled, against the current lock screen pattern; then it is stored as the
 * chosen pattern. A second drawing must equal it for the choice to be confirmed. Starting or
 * clearing a pattern cancels any pending clearPatternRunnable, so a delayed clear cannot wipe a
 * new drawing.
 */
package com.cydevel.androidlocks.settings;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.settings.ChooseLockPattern.Stage;
import com.cydevel.androidlocks.widget.LockPatternViewListener;

import java.util.ArrayList;
import java.util.List;

final class ChooseLockPatternListener implements
		LockPatternViewListener {
	
			final ChooseLockPattern 
				activity;
			
			ChooseLockPatternListener(final ChooseLockPattern activity) 
			{
				this.activity = activity;
			}
			
			/**
			 * Blanks the footer and disables both buttons while a pattern is being drawn.
			 */
			private void showRecordingInProgress() 
			{
				activity.headerText.setText(R.string.lockpattern_recording_inprogress);
				activity.footerText.setText("");
				activity.continueButton.setEnabled(false);
				activity.clearButton.setEnabled(false);
			}

			@Override
			public void onPatternStart() 
			{				
					activity.patternView.removeCallbacks(activity.clearPatternRunnable);
					showRecordingInProgress();
			}

			@Override
			public void onPatternCleared() 
			{
					activity.patternView.removeCallbacks(activity.clearPatternRunnable);
			}

			@Override
			public void onPatternCellAdded(List pattern) 
			{
									
			}

			@Override
			public void onPatternDetected(List pattern) 
			{
					// The confirm stages compare against the stored first choice; a mismatch moves
					// to ConfirmWrong, which accepts the next attempt the same way.
					if (activity.stage == Stage.NeedToConfirm || activity.stage == Stage.ConfirmWrong) 
					{			
							if (activity.chosenPattern == null)
									throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
							
							if (activity.chosenPattern.equals(pattern)) 
							{
									activity.setStage(Stage.ChoiceConfirmed);								
							} 
							else 
							{								
								activity.setStage(Stage.ConfirmWrong);								
							}
					} 
					else if (activity.stage == Stage.Introduction || activity.stage == Stage.ChoiceTooShort || activity.stage == Stage.EqualLockScreenPattern) 
					{								
							// a pattern needs at least 4 cells
							if (pattern.size() < LockSettings.MIN_LOCK_PATTERN_SIZE) 
							{							
								activity.setStage(Stage.ChoiceTooShort);							
							} 
							else if (activity.checkAgainstLockScreen && activity.settingsHelper.lockHelper.checkPattern(pattern)) 
							{							
								activity.setStage(Stage.EqualLockScreenPattern);							
							}							
							else 
							{
								// Stored as a copy, so the chosen pattern does not share the list
								// object passed in.
								activity.chosenPattern = new ArrayList<>(pattern);									
								activity.setStage(Stage.FirstChoiceValid);								
							}
					} 
					else 
					{
						// Stages such as FirstChoiceValid and ChoiceConfirmed accept no drawing,
						// so reaching here is treated as a programming error.
						throw new IllegalStateException("Unexpected stage " + activity.stage + " when " + "entering the pattern.");
					}
			}
	}
