package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.settings.ChooseLockPattern;
import com.cydevel.androidlocks.settings.SettingsHelper;

/**
 * Confirms any existing secure lock, then runs the pattern chooser and returns RESULT_OK only if a
 * pattern is saved.
 */
public class ExtraSettingsHelperActivity extends Activity {
	private static final int REQUEST_LOCK_SCREEN_PASSWORD = 101;
	
	private SettingsHelper settingsHelper;
	
	private void startPatternChooser() {
		Intent intent = new Intent();
		intent.setClass(this, ChooseLockPattern.class);
		// REQUEST_LOCK_PATTERN is handled in onActivityResult alongside REQUEST_LOCK_SCREEN_PASSWORD.
		startActivityForResult(intent, LockCommands.REQUEST_LOCK_PATTERN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case REQUEST_LOCK_SCREEN_PASSWORD:
			if (resultCode == RESULT_OK) {
				startPatternChooser();
			} else {
				// Result 200 shows a hint toast before closing; any other non-OK result closes
				// quietly.
				if (resultCode == LockCommands.RESULT_SECRET_PATTERN) {
					Toast.makeText(this, R.string.request_lock_screen_password_text, Toast.LENGTH_LONG).show();
					finish();
				} else {
					finish();
					return;
				}
			}
			break;
		case LockCommands.REQUEST_LOCK_PATTERN:
			// A cancelled chooser leaves the result unset, so the caller sees RESULT_CANCELED.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		settingsHelper = new SettingsHelper(this);
		boolean lockScreenSecure = settingsHelper.lockHelper.getBoolean("lockscreen_secure", false);

		if (lockScreenSecure) {
			// A lock type of 1 means a pattern is already set, so nothing more is needed.
			boolean patternSecure = settingsHelper.lockHelper.getLockType() == 1;
			if (patternSecure) {
				Toast.makeText(this, R.string.already_complete_lock_screen_password_text, Toast.LENGTH_LONG).show();
				setResult(RESULT_OK);
				finish();
				
				return;
			}
			
			// When confirmation starts, the chooser is opened later from onActivityResult instead
			// of here.
			if (settingsHelper.launchConfirmLock()) {
				return;
			}
		}
		startPatternChooser();
	}
}
