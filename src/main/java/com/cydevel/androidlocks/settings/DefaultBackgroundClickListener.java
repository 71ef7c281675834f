/*
 * Click handler for the launcher-background row: stores background type 0 through the activity's
 * lockHelper and closes ChangeBackgroundActivity, with no image copying.
 */
package com.cydevel.androidlocks.settings;

import android.view.View;

final class DefaultBackgroundClickListener implements
		View.OnClickListener {

			final ChangeBackgroundActivity activity;
			
			DefaultBackgroundClickListener(final ChangeBackgroundActivity activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
				// 0: launcher background
				activity.lockHelper.setBackgroundType(0); 
				activity.finish();
			}
		}
