/*
 * Starts ChooseLockPassword for a password lock (type 3) with length bounds 4 to 24, then finishes
 * ChooseLockGeneric.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

final class PasswordLockClickListener implements
		View.OnClickListener {

			final ChooseLockGeneric activity;
			
			PasswordLockClickListener(final ChooseLockGeneric activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
				Intent intent = new Intent(activity, ChooseLockPassword.class);
				// 3: password lock
				intent.putExtra("lockscreen.lock_type", 3);
				intent.putExtra("lockscreen.password_min", 4);
				intent.putExtra("lockscreen.password_max", 24);
				// ChooseLockPassword's result goes to whoever started ChooseLockGeneric, which
				// finishes right after starting it.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

				activity.startActivity(intent);

				activity.finish();
			}
		}
