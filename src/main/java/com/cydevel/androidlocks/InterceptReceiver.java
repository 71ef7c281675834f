package com.cydevel.androidlocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LogDatabase;

/**
 * Registered by LockScreenService while a private feature is on: calls and messages of the secret
 * contacts go to LogDatabase instead of the phone's logs, and auto reject ends their calls.
 */
final class InterceptReceiver extends BroadcastReceiver {

	private String number = null;
	private boolean outgoing = false;
	private long startDate = 0L;
	private long answerDate = 0L;

	/**
	 * Numbers are compared and logged as LogDatabase.insertContact stores them.
	 */
	private static String normalize(String number) {
		return number.replace("+82", "0").replace("-", "");
	}

	static boolean isSecretContact(Context context, String number) {
		if (number == null) {
			return false;
		}
		Cursor c = LogDatabase.getInstance(context).queryContactByPhone(normalize(number));
		boolean found = c.getCount() > 0;
		c.close();
		return found;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)) {
			if (!AppSettings.getBoolean(context, "preference_setting_intercept_message_log_enable_key"))
				return;
			boolean intercepted = false;
			for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
				String address = message.getOriginatingAddress();
				if (isSecretContact(context, address)) {
					LogDatabase.getInstance(context).insertSms(normalize(address), message.getMessageBody(), message.getTimestampMillis(), true, false);
					intercepted = true;
				}
			}
			// Not delivered further, so the phone's messages never hold it.
			if (intercepted)
				abortBroadcast();

		} else if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
			String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			if (isSecretContact(context, outgoingNumber)) {
				number = outgoingNumber;
				outgoing = true;
				startDate = System.currentTimeMillis();
			}

		} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
				String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
				if (!isSecretContact(context, incomingNumber))
					return;
				number = incomingNumber;
				outgoing = false;
				startDate = System.currentTimeMillis();
				if (AppSettings.getBoolean(context, "preference_setting_auto_reject_call_enable_key"))
					((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
			} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
				if (number != null)
					answerDate = System.currentTimeMillis();
			} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && number != null) {
				if (AppSettings.getBoolean(context, "preference_setting_intercept_call_log_enable_key"))
					logCall(context);
				number = null;
				answerDate = 0L;
			}
		}
	}

	private void logCall(Context context) {
		// 1: incoming, 2: outgoing, 3: missed, as in the phone's call log
		long type = outgoing ? CallLog.Calls.OUTGOING_TYPE : (answerDate == 0L ? CallLog.Calls.MISSED_TYPE : CallLog.Calls.INCOMING_TYPE);
		long duration = answerDate == 0L ? 0L : (System.currentTimeMillis() - answerDate) / 1000L;
		LogDatabase.getInstance(context).insertCall(normalize(number), startDate, duration, type);
		try {
			context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?", new String[] { number });
		} catch (SecurityException e) {
			// without the call log permission the phone's entry stays
		}
	}
}
