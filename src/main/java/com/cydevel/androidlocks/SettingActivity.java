/*
 * Main settings screen. When the secure-lock flag is on and device-admin permission is held,
 * onCreate first launches lock confirmation; otherwise it goes straight to checkFirstLaunch.
 * checkFirstLaunch runs the setup helper on first launch and shows the settings layout otherwise,
 * and the helper's result also leads to that layout. bindViews attaches one click listener per
 * row. onResume refreshes the enable checkbox, the home-key checkbox and the launcher label from
 * stored values, and it skips any view that is still null because no layout has been shown yet.
 */
package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.settings.SettingsHelper;

public class SettingActivity extends Activity {

	/**
	 * Request code handled in onActivityResult: RESULT_OK continues to checkFirstLaunch, the
	 * secret-pattern result opens the extra settings, and any other result closes this screen.
	 */
	private static final int requestDeviceAdmin = 101;	
	/**
	 * Request code for SettingHelperActivity; any result from it shows the settings layout.
	 */
	private static final int requestSettingHelper = 102;
	private SettingsHelper settings;

	/**
	 * Null until bindViews runs from showSettingScreen, which is why onResume checks them.
	 */
	CheckBox onOffCheckBox;
	CheckBox homeKeyCheckBox;
	
	private TextView selectedLauncherText;
	
	private ViewGroup enableLayout;
	private ViewGroup settingHelperLayout;
	private ViewGroup homeKeyLayout;
	private ViewGroup launcherLayout;
	private ViewGroup deviceAdminLayout;
	private ViewGroup lockScreenLayout;
	private ViewGroup aboutLayout;

	/**
	 * The content view is set only here, so until this runs the screen has no layout and the view
	 * fields are null.
	 */
	private void showSettingScreen() {
		setContentView(R.layout.activity_setting);

		bindViews();
	}

	private void checkFirstLaunch() {
		// A stored false for the not-first-launch key means this is the first launch.
		boolean firstLaunch = !AppSettings.getBoolean(this, "preference_setting_not_first_launch_key"); 
		if (firstLaunch) {
			// The settings layout is not shown yet; it appears when the helper returns under
			// requestSettingHelper.
			startSettingHelper();

		} else {
			showSettingScreen();
		}
	}

	private void bindViews() {
		onOffCheckBox = (CheckBox) findViewById(R.id.onOffButton);
		homeKeyCheckBox = (CheckBox) findViewById(R.id.homeKeyButton);

		selectedLauncherText = (TextView) findViewById(R.id.selectedLauncherTextView);
		
		// The fields are typed ViewGroup but cast to RelativeLayout, so each of these ids must be
		// a RelativeLayout in the layout or the cast throws ClassCastException.
		enableLayout = (RelativeLayout) findViewById(R.id.enableLayout);
		settingHelperLayout = (RelativeLayout) findViewById(R.id.settingHelperLayout);
		homeKeyLayout = (RelativeLayout) findViewById(R.id.homeKeyLayout);
		launcherLayout = (RelativeLayout) findViewById(R.id.launcherLayout);
    	deviceAdminLayout = (RelativeLayout) findViewById(R.id.deviceAdminLayout);
    	lockScreenLayout = (RelativeLayout) findViewById(R.id.settingLockScreenLayout);
    	aboutLayout = (RelativeLayout) findViewById(R.id.aboutLayout);
    	

    	enableLayout.setOnClickListener(new ToggleEnableClickListener(this));
		settingHelperLayout.setOnClickListener(new SettingActionClickListener(this));
    	homeKeyLayout.setOnClickListener(new ToggleHomeKeyClickListener(this));
    	launcherLayout.setOnClickListener(new OpenLauncherClickListener(this));
    	deviceAdminLayout.setOnClickListener(new DeviceAdminClickListener(this));
    	lockScreenLayout.setOnClickListener(new OpenLockSettingsClickListener(this));
    	aboutLayout.setOnClickListener(new OpenAboutClickListener(this));
	}

	final void startSettingHelper() {
		Intent launchSettings = new Intent();
		launchSettings.setClass(this, SettingHelperActivity.class);
		startActivityForResult(launchSettings, requestSettingHelper);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case requestDeviceAdmin:
			if (resultCode == Activity.RESULT_OK) {
				checkFirstLaunch();

			} else if (resultCode == LockCommands.RESULT_SECRET_PATTERN) {
				LockUtils.openExtraSettings(this);
				finish();

			} else {
				// Any other result, such as a cancelled confirmation, closes the screen without
				// showing settings.
				finish();
			}
			break;
				
		case requestSettingHelper:
			// Shown whatever result code the helper returns, including when it is skipped.
			showSettingScreen();
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settings = new SettingsHelper(SettingActivity.this);

		// checkFirstLaunch is called only when the secure lock flag is off or the device-admin
		// permission is missing; otherwise the lock is confirmed first (result 101).
		if (! settings.lockHelper.getBoolean("lockscreen_secure", false) || ! settings.hasDeviceAdminPermission()) {
			checkFirstLaunch();
		} else settings.launchConfirmLock();
		
	}
	
	@Override 
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent() calls return it.
		setIntent(intent);
		
		// A setting command only checks that this app is still the default home and warns if not;
		// any other value, including the default 0 when the extra is missing, re-runs
		// checkFirstLaunch and with it setContentView.
		int command = intent.getIntExtra("com.cydevel.androidlocks.command", 0);
		if (command == LockCommands.COMMAND_SETTING) {
			if (! LockUtils.isDefaultHome(this)) {
				Toast.makeText(this, R.string.setting_helper_wrong_home_key_text, Toast.LENGTH_SHORT).show();
			}

		} else {
			checkFirstLaunch();
		}
	}
	
	/**
	 * Each refresh is skipped while no layout has been shown, as on first launch or while waiting
	 * for lock confirmation.
	 */
	@Override protected void onResume() {
		if (onOffCheckBox != null) {
			boolean enabled = AppSettings.getBoolean(this, "preference_setting_enable_key");
			
			onOffCheckBox.setChecked(enabled);
		}
		
		if (homeKeyCheckBox != null) {
			homeKeyCheckBox.setChecked(LockUtils.isDefaultHome(this));
		}

		if (selectedLauncherText != null) {
			// A missing or empty label shows the "none" text instead.
			String descr = AppSettings.getString(this, "preference_setting_label_key", "");
			if (TextUtils.isEmpty(descr)) {
				selectedLauncherText.setText(R.string.setting_select_launcher_none_text);
				
			} else {
				selectedLauncherText.setText(descr);
			}
		}
		
		super.onResume();
	}


}
