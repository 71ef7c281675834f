/*
 * Runnable that wipes a ChooseLockPattern activity's pattern view; the pattern listener cancels it
 * with removeCallbacks when a new drawing starts or is cleared.
 */
package com.cydevel.androidlocks.settings;

final class ClearPatternRunnable implements Runnable {
	
				final ChooseLockPattern activity;
		    		
				ClearPatternRunnable(final ChooseLockPattern activity) 
				{
					this.activity = activity;
				}

				@Override
				public final void run() 
				{
					activity.patternView.clearPattern();
				}
			}
