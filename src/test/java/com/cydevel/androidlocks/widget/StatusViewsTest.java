/*
 * Checks that TextBatteryStatus and EmergencyCallButton rewrite their text when system broadcasts
 * arrive. The constructor places both views in an activity's content view and runs pending
 * main-thread work, so the views are attached before any test sends a broadcast. battery() sends a
 * battery-changed intent carrying status, plugged and level extras, delivers it, and returns the
 * text the view now shows. The emergency test changes the shadow call state and then sends a
 * phone-state broadcast.
 */
package com.cydevel.androidlocks.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextBatteryStatus battery = new TextBatteryStatus(activity);
    private final EmergencyCallButton emergency = new EmergencyCallButton(activity);

    public StatusViewsTest() {
        LinearLayout root = new LinearLayout(activity);
        root.addView(battery);
        root.addView(emergency);
        activity.setContentView(root);
        // Idling runs the work that attaching the views queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String battery(int status, int plugged, int level) {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, level));
        // Robolectric delivers broadcasts on the main looper, so without this idle the text read
        // next would still be the old one.
        shadowOf(Looper.getMainLooper()).idle();
        return battery.getText().toString();
    }

    @Test
    public void batteryTextFollowsTheBroadcast() {
        int charging = BatteryManager.BATTERY_STATUS_CHARGING;
        assertEquals("Charging (50%)", battery(charging, BatteryManager.BATTERY_PLUGGED_AC, 50));
        assertEquals("Charged.", battery(BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_USB, 100));
        // The text changes between levels 60 and 19 while discharging, so the low-battery cut-off
        // lies above 19 and at or below 60.
        assertEquals("Battery 60%", battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 60));
        assertEquals("Connect your charger.", battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 19));
    }

    @Test
    public void emergencyButtonOffersReturnToCallDuringACall() {
        assertEquals("Emergency call", emergency.getText().toString());
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The intent carries no extras, so the offhook state is known only through the shadowed
        // TelephonyManager.
        activity.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Return to call", emergency.getText().toString());
    }
}
