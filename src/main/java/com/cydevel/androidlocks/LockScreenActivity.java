package com.cydevel.androidlocks;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.lockscreens.LockScreenCallback;
import com.cydevel.androidlocks.lockscreens.LockScreenFactory;
import com.cydevel.androidlocks.lockscreens.LockScreenMonitor;
import com.cydevel.androidlocks.lockscreens.LockScreenView;
import com.cydevel.androidlocks.lockscreens.SettingsLockScreenFactory;
import com.cydevel.androidlocks.lockscreens.WindowFlagsCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Full-screen lock activity that stays above the keyguard and keeps itself in front until it is
 * unlocked.
 */
public class LockScreenActivity extends Activity {
    public static final String EXTRA_LAUNCH_BY_HOME = "launch_by_home_activity";

    /**
     * While locked the system timeout is set to SCREEN_TIMEOUT_SHORT + 1 = 5001 ms; that odd value
     * also identifies it as this app's own setting.
     */
    protected static final int SCREEN_TIMEOUT_SHORT = 5000;
    protected static final int SCREEN_TIMEOUT_LONG = 10000;

    private LockScreenView lockView;
    private LockScreenFactory lockScreenFactory;
    LockScreenMonitor monitor;
    private LockSettings preferences;
    
    private LockScreenCallback lockListener = new LockScreenListener(this);

    private WindowFlagsCallback windowFlagsListener = new LockScreenWindowFlagsListener(this);

    boolean paused = false;
    /**
     * While true, losing focus no longer pulls the task back to the front.
     */
    boolean finishing = false;
    
    private void applyBackground() {
        // Check for custom background
        int backgroundType = (int) preferences.getLong("lockscreen_background_type", 0L);
        // Type 1 loads CustomBackground.png from the app's files directory; any other type keeps
        // the theme background.
        if (backgroundType == 1) {
            // Use custom background
            Drawable bg = BitmapDrawable.createFromPath(getFilesDir() + "/CustomBackground.png");
            setTheme(R.style.LockScreen);
            getWindow().setBackgroundDrawable(bg);
        }
    }
    
    private void applyScreenTimeout() {
    	// 101 is the sentinel for "could not be read"; in that case nothing is saved or changed.
    	int originScreenOffTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 101);
    	if (originScreenOffTimeout != 101) {
    		// Skips saving when the value is already 5001, so the user's real timeout is never
    		// overwritten by this app's value.
    		if (originScreenOffTimeout != (SCREEN_TIMEOUT_SHORT + 1)) {
    			SharedPreferences.Editor editor = AppSettings.getPreferences(this).edit();
    			editor.putInt("preferenct_setting_screen_off_timeout_key", originScreenOffTimeout);
    			editor.commit();
    			
    			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, SCREEN_TIMEOUT_SHORT + 1);
    		}
    	}
    }
    
    private void restoreScreenTimeout() {
    	int screenOffTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 101);
    	int timeout = AppSettings.getPreferences(this).getInt("preferenct_setting_screen_off_timeout_key", 101);
		// Restores only if the current timeout is still this app's 5001 and a different value was
		// saved; otherwise a user change is left untouched.
		if (screenOffTimeout == (SCREEN_TIMEOUT_SHORT + 1) && timeout != screenOffTimeout) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
		}
    }
    
    private void collapseStatusBar() {
    	// StatusBarManager is reached by reflection; any failure just leaves the status bar as it
    	// is.
    	Object statusBar = getSystemService("statusbar");
    	
        Method collapse;
        
        try {
        	Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
        	
            // The method was named collapse before API 17 and collapsePanels from API 17 on.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                collapse = statusbarManager.getMethod("collapse");
            else
                collapse = statusbarManager.getMethod("collapsePanels");
            
            collapse.setAccessible(true);
            collapse.invoke(statusBar);
        } catch(ClassNotFoundException e) {
        	// Not supported
        } catch (NoSuchMethodException e) {
        	// Not supported
        } catch (IllegalAccessException e) {
        	// Not supported
        } catch (InvocationTargetException e) {
        	// Not supported
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Check for custom background
        preferences = new LockSettings(this);
        // Runs before super.onCreate because the theme must be set before the window is created.
        applyBackground();
        
        
        super.onCreate(savedInstanceState);
        
        
        monitor = new LockScreenMonitor(this);
        lockScreenFactory = new SettingsLockScreenFactory(preferences, monitor);
        
        lockView = lockScreenFactory.createLockScreen(this, lockListener, monitor, windowFlagsListener);
        setContentView(lockView);

        getWindow().addFlags(
                // On top of everything
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        
        // Marks the device as locked, which HomeActivity and ForceStopReceiver read.
        AppSettings.putBoolean(this, "preferenct_setting_locked_key", true);
        
        // Closes open system dialogs so nothing covers the lock screen.
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        switch (keyCode) {
        	// Search is swallowed; every other key gets the default handling.
        	case KeyEvent.KEYCODE_SEARCH:
        		consumed = true;
        		break;
        		
	        default:
	        	consumed = super.onKeyDown(keyCode, event);
	        	break;
        }
        return consumed;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents that did not come from the home screen reset the lock view.
        if (intent.getBooleanExtra(EXTRA_LAUNCH_BY_HOME, false) == false) {
        	lockView.reset();
        }
    }

    @Override
	protected void onPause() {
		super.onPause();
		paused = true;
		
		// Restores the timeout both here and in onStop, because either one may run without the
		// other resuming again.
		restoreScreenTimeout();
		
		// Unregister receivers
		// Must stay paired with the registration in onResume; unregistering a receiver that was
		// not registered throws.
		monitor.context.unregisterReceiver(monitor.simStateReceiver);
		lockView.pause();
	}

	@Override
    protected void onResume() {
        super.onResume();
        paused = false;

        applyScreenTimeout();
        
        IntentFilter filter = new IntentFilter();
        // Updates about SIM state and carrier name are received only while the activity is
        // resumed.
        filter.addAction("android.intent.action.SIM_STATE_CHANGED");
        filter.addAction("android.provider.Telephony.SPN_STRINGS_UPDATED");
        monitor.context.registerReceiver(monitor.simStateReceiver, filter);
        lockView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        restoreScreenTimeout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus == false) {
        	// Any loss of focus collapses the status bar so the notification panel cannot be used
        	// over the lock.
        	collapseStatusBar();
        	
            boolean isEndKeyEnabled = AppSettings.getBoolean(this, "preferenct_setting_end_key_enable_key");
            
            if (isEndKeyEnabled == false) {
                // Bring the lock screen back to the front
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && finishing == false) {
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                }
                
                sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
