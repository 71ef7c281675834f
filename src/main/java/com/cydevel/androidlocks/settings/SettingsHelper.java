/*
 * Wraps an activity and its own LockSettings to report device-admin status and to launch the
 * confirm screen that matches the stored lock type. launchConfirmLock starts
 * ConfirmLockPatternActivity for type 1, or ConfirmLockPasswordActivity for types 2 and 3, both
 * for a result with request code 101, so the owning activity gets the outcome in its
 * onActivityResult. For any other type, such as 0 (no lock), it starts nothing and returns false.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.content.Intent;

import com.cydevel.androidlocks.DeviceAdminReceiver;
import com.cydevel.androidlocks.libs.LockSettings;

public final class SettingsHelper {
	  
	public LockSettings lockHelper;

  private Activity activity;

  private LockSettings getLockHelper() 
  {	  
  	return lockHelper;
  }

  /**
   * Whether this app is an active device administrator.
   */
  public boolean hasDeviceAdminPermission() 
  {
  	return DeviceAdminReceiver.isAdminActive(activity);
  }

  public SettingsHelper(final Activity activity) 
  {		  
  	this.activity = activity;
  	
  	lockHelper = new LockSettings(activity);
  }
  
  private boolean startConfirmPasswordActivity(int code) 
  {  
  	final Intent intent = new Intent();
  	intent.setClass(activity, ConfirmLockPasswordActivity.class);
  	activity.startActivityForResult(intent, code);
  	
  	return true;
  }

  private boolean startConfirmPatternActivity(int code, CharSequence header, CharSequence footer) 
  {  
  	final Intent intent = new Intent();
  	// Both extras are null when this is called from launchConfirmLock.
  	intent.putExtra("com.android.settings.ConfirmLockPattern.header", header);
  	intent.putExtra("com.android.settings.ConfirmLockPattern.footer", footer);
  	intent.setClass(activity, ConfirmLockPatternActivity.class);
  	activity.startActivityForResult(intent, code);
  	
  	return true;
  }

  public boolean launchConfirmLock() 
  {
  	boolean launched = true;
  	
  	switch (getLockHelper().getLockType()) 
  	{
  		// pattern
  		case 1:    		
    		
  			startConfirmPatternActivity(101, null, null);
    		
    		break;    	

    	// PIN, password
    	case 2:    		
    	case 3:

  			startConfirmPasswordActivity(101);
    		
    		break;    	    		

    	default:
    		launched = false;
    		break;
  	}

  	return launched;
  }  
}
