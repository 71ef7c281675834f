/*
 * Reacts to system broadcasts for the lock screen service, doing nothing unless the enable setting
 * is on. Screen off notifies the service, while policy changes and user present reset the keyguard
 * by re-enabling and then disabling it. Airplane mode turning off, or a PIN or PUK locked SIM,
 * re-enables the keyguard, and a ready SIM disables it. Every keyguard change goes through
 * LockUtils, using the service.
 */
package com.cydevel.androidlocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;

public final class ScreenStateReceiver extends BroadcastReceiver {

    final LockScreenService service;
    
    public ScreenStateReceiver(LockScreenService lockScreenService) {
        service = lockScreenService;
    }

    @Override
    public final void onReceive(
        final Context context,
        final Intent intent) {
        
        // This is checked on every broadcast, so turning the setting off stops all handling
        // without unregistering the receiver.
        if (!AppSettings.getBoolean(context, "preference_setting_enable_key"))
            return;
        
        final String action = intent.getAction();

        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            service.onScreenOff();
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            // nothing to do
        } else if (action.equals("android.app.action.DEVICE_POLICY_MANAGER_STATE_CHANGED")) {
            // Re-enabling and then disabling, in this order, leaves the keyguard disabled after
            // the change.
            LockUtils.reenableKeyguard(service, false);
            LockUtils.disableKeyguard(service, false);
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            LockUtils.reenableKeyguard(service, false);
            LockUtils.disableKeyguard(service, false);
        } else if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            // Re-enable the keyguard when airplane mode is switched off
            boolean state = intent.getBooleanExtra("state", false);
            if (!state)
                LockUtils.reenableKeyguard(service, true);
        } else if (action.equals("android.intent.action.SIM_STATE_CHANGED")) {
            // Turn the keyguard off once the SIM is ready,
            // re-enable it while the SIM is PIN or PUK locked
            String state = intent.getStringExtra("ss");
            if (state != null && "READY".equals(state)) {
                LockUtils.disableKeyguard(service, false);
            }

            TelephonyManager telephonyManager = (TelephonyManager) service
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // The live SIM state is read after the extra is handled, so a READY extra while the
            // SIM reports PIN or PUK required still ends with the keyguard re-enabled.
            int simState = telephonyManager.getSimState();

            if (simState == TelephonyManager.SIM_STATE_PIN_REQUIRED ||
                    simState == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
                LockUtils.reenableKeyguard(service, true);
            }
        }
    }
}
