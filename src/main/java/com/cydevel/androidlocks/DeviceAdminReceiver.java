package com.cydevel.androidlocks;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The app's device administrator, switched on and off from the settings screen.
 */
public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {

	private static ComponentName getComponent(Context context) {
		return new ComponentName(context, DeviceAdminReceiver.class);
	}

	private static DevicePolicyManager getPolicyManager(Context context) {
		return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	public static boolean isAdminActive(Context context) {
		return getPolicyManager(context).isAdminActive(getComponent(context));
	}

	public static void removeAdmin(Context context) {
		getPolicyManager(context).removeActiveAdmin(getComponent(context));
	}

	public static void requestAdmin(Activity activity) {
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getComponent(activity));
		activity.startActivity(intent);
	}
}
