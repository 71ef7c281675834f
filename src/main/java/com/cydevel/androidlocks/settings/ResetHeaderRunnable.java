/*
 * Runnable that ConfirmLockPasswordActivity posts after a wrong entry; when it runs, it sets the
 * header back to the confirm-your-password text.
 */
package com.cydevel.androidlocks.settings;

import com.cydevel.androidlocks.R;

final class ResetHeaderRunnable implements Runnable {
	
				final ConfirmLockPasswordActivity activity;
		    							
				ResetHeaderRunnable(final ConfirmLockPasswordActivity activity) 
				{
					this.activity = activity;
				}
	
				@Override
				public final void run() 
				{
					activity.headerText.setText(R.string.lockpassword_confirm_your_password_header);
				}
			}
