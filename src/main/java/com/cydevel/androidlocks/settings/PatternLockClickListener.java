/*
 * Starts ChooseLockPattern and finishes ChooseLockGeneric; unlike the PIN and password listeners,
 * it passes no extras and no result-forwarding flag.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

final class PatternLockClickListener implements
		View.OnClickListener {

			final ChooseLockGeneric activity;
			
			PatternLockClickListener(final ChooseLockGeneric activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
					Intent intent = new Intent(activity, ChooseLockPattern.class);					
					activity.startActivity(intent);

					activity.finish();					
			}
		}
