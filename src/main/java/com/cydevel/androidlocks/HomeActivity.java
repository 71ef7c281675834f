package com.cydevel.androidlocks;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

/**
 * Home screen entry point: sends the user to the lock screen while locked, and otherwise to the
 * chosen launcher.
 */
public class HomeActivity extends Activity {
	
	private ActivityManager activityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before onResume, because launchLauncher depends on it.
		activityManager = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE));
		super.onCreate(savedInstanceState);
	}
	
	private void launchLauncher() {
		// An empty package or class name is stored when no launcher has been chosen yet.
		String launcherPackageName = AppSettings.getString(this, "preference_setting_launcher_package_name_key", "");
        String launcherClassName = AppSettings.getString(this, "preference_setting_launcher_class_key", "");
        
        try {
			LockUtils.launchActivityIfForeground(this, launcherPackageName, launcherClassName, activityManager);
        } catch (ActivityNotFoundException e) {
        	// If the saved launcher cannot be started, the user is asked to pick one and it is
        	// launched straight away.
        	startActivity(new Intent(HomeActivity.this, SelectLauncherActivity.class).putExtra("com.cydevel.androidlocks.SelectLauncherActivity.select_and_launch", true));
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps the newest intent so onResume reads its command rather than the one that first
		// started the activity.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		int command = 0;
		// A malformed extras bundle is treated as no command, which means 0.
		try {
			command = getIntent().getIntExtra("com.cydevel.androidlocks.command", 0);
		} catch (BadParcelableException e) {}
		
		switch (command) {
		// Command 1 opens the setting helper and command 2 opens settings; every other value
		// follows the lock state.
		case LockCommands.COMMAND_SETTING_HELPER:
			startActivity(new Intent(this, SettingHelperActivity.class).putExtra("com.cydevel.androidlocks.command", LockCommands.COMMAND_SETTING_HELPER));
			break;
		case LockCommands.COMMAND_SETTING:
			startActivity(new Intent(this, SettingActivity.class).putExtra("com.cydevel.androidlocks.command", LockCommands.COMMAND_SETTING));
			break;
		default:
			boolean active = AppSettings.getBoolean(this, "preferenct_setting_locked_key");
			if (active) {
				Bundle b = new Bundle();
				// Marks this launch as coming from home, so an already open lock screen is not
				// reset.
				b.putBoolean(LockScreenActivity.EXTRA_LAUNCH_BY_HOME, true);
				LockUtils.startLockScreenActivity(this, b);
			} else {
				launchLauncher();
			}
		}
		
		// Finishes on every path, so this activity never stays visible.
		LockUtils.finish(this);
		super.onResume();
	}
}
