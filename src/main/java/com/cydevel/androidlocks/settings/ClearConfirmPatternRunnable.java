/*
 * Runnable that clears the pattern on a ConfirmLockPatternActivity's pattern view when it runs.
 */
package com.cydevel.androidlocks.settings;

final class ClearConfirmPatternRunnable implements Runnable {
	
				final ConfirmLockPatternActivity activity;
		    		
				ClearConfirmPatternRunnable(final ConfirmLockPatternActivity activity) 
				{
					this.activity = activity;
				}

				@Override
				public final void run() 
				{
					activity.patternView.clearPattern();
				}
			}
