/*
 * Click handler for the "none" row: stores lock type 0, marks the lock screen as not secure, and
 * finishes ChooseLockGeneric with RESULT_OK without starting any setup screen.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.view.View;

final class NoneLockClickListener implements
		View.OnClickListener {
			
			final ChooseLockGeneric activity;

			NoneLockClickListener(final ChooseLockGeneric activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
				// 0: no lock
				activity.lockHelper.setLockType(0); 
				activity.lockHelper.putBoolean("lockscreen_secure", false);
				
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
