/*
 * Drives SettingActivity under Robolectric to check the device-admin row and the startup
 * confirmation flow. Both tests store the not-first-launch flag through AppSettings before
 * building the activity, then read the shadow activity's started intents. The first test switches
 * the admin on and off through the shadow DevicePolicyManager. The second prepares lock type 1,
 * secure mode, an active admin and LockUtils.enable, so the activity asks for pattern confirmation
 * at once and, after a result of 200, opens ExtraSettingsActivity.
 */
package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.settings.ConfirmLockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
    /**
     * The shadow DevicePolicyManager marks this component active, and isAdminActive is queried
     * with the same component, so both must name DeviceAdminReceiver.
     */
    private final ComponentName admin = new ComponentName(app, DeviceAdminReceiver.class);

    @Test
    public void deviceAdminRowRequestsAndRemovesTheAdmin() {
        AppSettings.putBoolean(app, "preference_setting_not_first_launch_key", true);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.deviceAdminLayout).performClick();
        // With no admin active yet, the click must request activation rather than remove anything.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(activity).getNextStartedActivity().getAction());

        // Marking the admin active through the shadow makes the second click take the removal
        // path, which must clear the admin and show the toast checked below.
        shadowOf(dpm).setActiveAdmin(admin);
        activity.findViewById(R.id.deviceAdminLayout).performClick();
        assertFalse(dpm.isAdminActive(admin));
        assertEquals("기기관리자가 해제되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secureLockWithAdminIsConfirmedAndTheSecretPatternOpensThePrivateFeatures() {
        AppSettings.putBoolean(app, "preference_setting_not_first_launch_key", true);
        LockSettings settings = new LockSettings(app);
        settings.setLockType(1);
        settings.setSecure(true);
        shadowOf(dpm).setActiveAdmin(admin);
        LockUtils.enable(app, true, "payload", "signature");

        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Setup alone must already have started the confirm screen for a result; no click is
        // needed.
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConfirmLockPatternActivity.class.getName(), confirm.intent.getComponent().getClassName());
        assertEquals(101, confirm.requestCode);

        // Replaying the same intent delivers result 200 under request code 101, which the activity
        // answers by opening the extra settings.
        shadowOf(activity).receiveResult(confirm.intent, 200, null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtraSettingsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
