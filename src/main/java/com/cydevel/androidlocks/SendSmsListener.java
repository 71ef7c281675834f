/*
 * Send-button handler for the SMS dialog. It sends the typed text to the number given at
 * construction through the default SmsManager, records the message in LogDatabase as outgoing and
 * not new with the current time, and dismisses the dialog.
 */
package com.cydevel.androidlocks;

import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cydevel.androidlocks.libs.LogDatabase;

final class SendSmsListener implements View.OnClickListener {
	final ExtraSettingsActivity activity;
	
	private final EditText messageEdit;
	private final String phoneNumber;
	private final ExtraAlertDialog dialog;
	
	SendSmsListener(ExtraSettingsActivity activity,
			EditText messageEdit, String number, ExtraAlertDialog dialog) {
		this.activity = activity;
		this.messageEdit = messageEdit;
		this.phoneNumber = number;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		String text = messageEdit.getText().toString();
		// Empty text returns at once, sending and logging nothing and leaving the dialog open.
		if (TextUtils.isEmpty(text)) return;
		
		// No sent or delivery intents are passed, so the log record below is written without any
		// report of whether sending succeeded.
		SmsManager.getDefault()
			.sendTextMessage(/*destinationAddress*/ phoneNumber,
				/*scAddress*/ null,
				/*text*/ text,
				/*sentIntent*/ null,
				/*deliveryIntent*/ null);

		// create log record
		LogDatabase.getInstance(activity)
			.insertSms(phoneNumber, 
					text, 
					System.currentTimeMillis(), 
					/*isNew*/ false,
					/*isOut*/ true);
		
		dialog.dismiss();
	}
}
