/*
 * Toggles device administration from the settings screen. When the app is already an active admin
 * it removes itself and shows a toast; otherwise it asks to be made one.
 */
package com.cydevel.androidlocks;

import android.view.View;
import android.widget.Toast;

final class DeviceAdminClickListener implements View.OnClickListener{
	final SettingActivity activity;
	
	DeviceAdminClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(DeviceAdminReceiver.isAdminActive(activity)){
			DeviceAdminReceiver.removeAdmin(activity);
			Toast.makeText(activity, "기기관리자가 해제되었습니다.", Toast.LENGTH_LONG).show();
		}else{
			// This only makes the request, so admin state is read again on each click rather than
			// kept in this listener.
			DeviceAdminReceiver.requestAdmin(activity);
		}
	}
}
