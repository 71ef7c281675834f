package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.libs.LogDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterceptionTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final LogDatabase db = LogDatabase.getInstance(app);
    private ServiceController<LockScreenService> service;

    /** Counts the calls ended through the platform. */
    @Implements(TelecomManager.class)
    public static class EndCallCounter extends ShadowTelecomManager {
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            return ++ended > 0;
        }
    }

    @Before
    public void secretContactAndToggles() {
        db.clearAll();
        Cursor c = db.queryContacts();
        while (c.moveToNext()) db.deleteContact(c.getLong(0));
        db.insertContact("Ann", "+8210-1234", "");
        AppSettings.putBoolean(app, "preference_setting_intercept_call_log_enable_key", true);
        AppSettings.putBoolean(app, "preference_setting_intercept_message_log_enable_key", true);
        AppSettings.putBoolean(app, "preference_setting_auto_reject_call_enable_key", true);
        AppSettings.putBoolean(app, "preference_setting_enable_key", true);
        LockUtils.enable(app, true, "payload", "signature");
        service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
    }

    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = EndCallCounter.class)
    public void callsOfSecretContactsAreRejectedAndLoggedAndOthersAreNot() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "01099");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+82101234");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Cursor calls = db.queryCallLog();
        assertEquals(1, calls.getCount());
        calls.moveToFirst();
        assertEquals("Ann", LogDatabase.getName(calls));
        assertEquals(3L, LogDatabase.getType(calls));
        assertEquals(1, EndCallCounter.ended);
    }

    @Test
    public void interceptionFollowsThePurchaseAndItsRemoval() {
        // turning the private features on or off restarts the service, which rereads them
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LockUtils.enable(app, false, null, null);
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service.destroy();
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+82101234");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(0, db.queryCallLog().getCount());
    }

    @Test
    public void messagesOfSecretContactsAreLoggedUnread() {
        // SMS-DELIVER from 0101234 (national), 7-bit text "hi"
        byte[] pdu = { 0x00, 0x04, 0x07, (byte) 0x81, 0x10, 0x10, 0x32, (byte) 0xF4, 0x00, 0x00,
                0x62, 0x21, (byte) 0x81, 0x00, 0x00, 0x00, 0x00, 0x02, (byte) 0xE8, 0x34 };
        app.sendOrderedBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] { pdu }).putExtra("format", "3gpp"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Cursor sms = db.querySmsLog();
        assertEquals(1, sms.getCount());
        sms.moveToFirst();
        assertEquals("hi", LogDatabase.getMessageOrDuration(sms));
        assertEquals(11L, LogDatabase.getType(sms));
        assertEquals(true, db.hasUnread());
    }
}
