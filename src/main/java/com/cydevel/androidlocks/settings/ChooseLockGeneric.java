/*
 * Shows the four lock choices (none, pattern, PIN, password) and hands each row's click to its own
 * listener class, which stores the choice or starts the matching setup activity and then finishes
 * this screen.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;

public class ChooseLockGeneric extends Activity {

	private ViewGroup noneLayout;
	private ViewGroup patternLayout;
	private ViewGroup pinLayout;
	private ViewGroup passwordLayout;
	
    /**
     * These match the 4 and 24 that the PIN and password listeners send as length extras.
     */
    private static final int minPasswordLength = 4;
    private static final int maxPasswordLength = 24;
    
	/**
	 * Package-private so the listeners can write the lock type through it.
	 */
	LockSettings lockHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_choose_lock_generic);
	
		lockHelper = new LockSettings(this);
	
		// Setup layouts.
		noneLayout = (ViewGroup) findViewById(R.id.noneLayout);
		patternLayout = (ViewGroup) findViewById(R.id.patternLayout);
		pinLayout = (ViewGroup) findViewById(R.id.pinLayout);
		passwordLayout = (ViewGroup) findViewById(R.id.passwordLayout);
		
		// Setup listeners.
		noneLayout.setOnClickListener(new NoneLockClickListener(this));
		patternLayout.setOnClickListener(new PatternLockClickListener(this));
		pinLayout.setOnClickListener(new PinLockClickListener(this));
		passwordLayout.setOnClickListener(new PasswordLockClickListener(this));
	}
}
