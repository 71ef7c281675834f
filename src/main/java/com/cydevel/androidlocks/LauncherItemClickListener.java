/*
 * Handles a tap in the launcher list of SelectLauncherActivity. The tapped row's map from
 * activity.launcherItems supplies the package, class and label, and these are saved to
 * AppSettings. If the activity's selectAndLaunch flag is set, that launcher is also started. The
 * listener then sets RESULT_LAUNCHER_SELECTED and finishes the activity, which completes the
 * request made by HelperLauncherClickListener.
 */
package com.cydevel.androidlocks;

import android.view.View;
import android.widget.AdapterView;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

import java.util.Map;

final class LauncherItemClickListener implements AdapterView.OnItemClickListener{
	final SelectLauncherActivity activity;
	
	LauncherItemClickListener(SelectLauncherActivity activity){
		this.activity = activity;
	}

	/**
	 * position indexes activity.launcherItems directly. Each entry must be a map whose
	 * "package_name", "class" and "label" values are Strings, or the casts throw.
	 */
	private void saveLauncherPreference(int position) {
		Map<String, ?> launcherItem = (Map<String, ?>)activity.launcherItems.get(position);
		
		String packageName = (String)launcherItem.get("package_name");
		String className = (String)launcherItem.get("class");
		String label = (String)launcherItem.get("label");
		
		AppSettings.putString(activity, "preference_setting_launcher_package_name_key", packageName);
		AppSettings.putString(activity, "preference_setting_launcher_class_key", className);
		AppSettings.putString(activity, "preference_setting_label_key", label);
	}
	
	/**
	 * Reads the same map keys as saveLauncherPreference, so both stay tied to the same row layout.
	 */
	private void launchLauncher(int position){
		Map<String, ?> launcherItem = (Map<String, ?>)activity.launcherItems.get(position);
		String packageName = (String)launcherItem.get("package_name");
		String className = (String)launcherItem.get("class");
		// An ActivityNotFoundException is caught and ignored. The preference is already saved, and
		// the result is still reported.
		try{
			LockUtils.startActivityByName(activity, packageName, className);
		}catch(android.content.ActivityNotFoundException anfe){
		}
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Saving comes first, so the choice is stored even if launching fails or is skipped.
		saveLauncherPreference(position);
		
		// When the flag is false, only the saved preference and the result change.
		if(activity.selectAndLaunch){
			launchLauncher(position);
		}
		
		// Report the selected launcher back to the calling activity.
		activity.setResult(LockCommands.RESULT_LAUNCHER_SELECTED);
		activity.finish();
	}
}
