/*
 * Click handler bound to one ChangeBackgroundActivity: each click sends a GET_CONTENT intent for
 * image types and starts it for a result from that activity.
 */
package com.cydevel.androidlocks.settings;

import android.content.Intent;
import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;

/**
 * Opens the image picker; the picked image comes back to ChangeBackgroundActivity as request 300.
 */
final class CustomBackgroundClickListener implements
		View.OnClickListener {

			final ChangeBackgroundActivity activity;
			
			CustomBackgroundClickListener(final ChangeBackgroundActivity activity) 
			{
				this.activity = activity;
			}

			@Override
			public final void onClick(final View view) 
			{
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				activity.startActivityForResult(intent, LockCommands.REQUEST_PICK_IMAGE);
			}
		}
