package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Trampoline activity that shows SettingActivity and closes itself once that screen returns any
 * result.
 */
public class AndroidLOCKSActivity extends Activity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes regardless of request or result code, so this activity never stays on the back
		// stack.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = new Intent(this, SettingActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// A new intent restarts this activity instead of reusing the delivered intent.
		Intent setIntent = new Intent(this, AndroidLOCKSActivity.class);
		startActivity(setIntent);
	}
}
