/*
 * Starts ChooseLockPassword in PIN mode (type 2) with length bounds 4 to 24 and closes
 * ChooseLockGeneric.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

final class PinLockClickListener implements
		View.OnClickListener {

			final ChooseLockGeneric activity;
			
			PinLockClickListener(final ChooseLockGeneric activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
				Intent intent = new Intent(activity, ChooseLockPassword.class);
				// 2: PIN lock
				intent.putExtra("lockscreen.lock_type", 2);
				intent.putExtra("lockscreen.password_min", 4);
				intent.putExtra("lockscreen.password_max", 24);
				// Forwards ChooseLockPassword's eventual result to ChooseLockGeneric's caller,
				// since ChooseLockGeneric is finished right after starting it.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

				activity.startActivity(intent);

				activity.finish();
			}
		}
