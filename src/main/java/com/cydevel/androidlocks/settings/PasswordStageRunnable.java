/*
 * Runnable that moves a ChooseLockPassword activity to the stage given at construction, so a stage
 * change can be posted to run later.
 */
package com.cydevel.androidlocks.settings;

import com.cydevel.androidlocks.settings.ChooseLockPassword.Stage;

final class PasswordStageRunnable implements Runnable {
	
				final ChooseLockPassword activity;
				private final Stage stage; // where entry should go to
		    		
				PasswordStageRunnable(final ChooseLockPassword activity, Stage stage) 
				{
					this.activity = activity;
					this.stage = stage;
				}

				@Override
				public final void run() 
				{
					activity.setStage(stage);
				}
			}
