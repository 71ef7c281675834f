/*
 * A button that offers an emergency call, or a return to the current call while the phone is
 * off-hook, with a matching icon. refresh picks the label and icon from the TelephonyManager call
 * state. When the secret alarm preference is on and the log database has unread entries, it
 * switches to a missed-call icon. While attached, the button listens for phone state changes
 * through PhoneStateReceiver and for log changes through EmergencyCallListener; the registered
 * flag pairs each registration with one unregistration. The status listener methods have empty
 * bodies.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.widget.Button;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.DataChangeListener;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.libs.LogDatabase;

public class EmergencyCallButton extends Button 
        implements StatusRefreshable{
	private final BroadcastReceiver phoneStateReceiver = new PhoneStateReceiver(this);
	
	private LockSettings lockSettings;
	private boolean registered;
	private DataChangeListener logChangeListener = new EmergencyCallListener(this);

    public EmergencyCallButton(Context context) {
        super(context);
        initialize();
    }

    public EmergencyCallButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmergencyCallButton(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        this.lockSettings = new LockSettings(this.getContext());
        this.setText(R.string.lockscreen_emergency_call);
        // refresh runs at construction so the real label and icon are in place before the view is
        // attached.
        this.refresh();
    }
    
	private void registerPhoneReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		this.getContext().registerReceiver(this.phoneStateReceiver,
				filter, null, getHandler());
	}

	private void unregisterPhoneReceiver() {
		this.getContext().unregisterReceiver(this.phoneStateReceiver);
	}

    private void onPhoneStateChanged() {
        refresh();
    }

	@Override
	public final void addStatusListener(StatusListener listener) {
	}

	@Override
	public final void clearStatusListeners() {
	}

	@Override
	public final void refresh() {
        Context context = this.getContext();
        
        int id;
        TelephonyManager phoneState = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the off-hook state switches to the return-to-call label; ringing and idle both show
        // the emergency label.
        if (phoneState.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
        	id = R.string.lockscreen_return_to_call;
            this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stat_sys_phone_call, 0, 0, 0);
        } else {
        	id = R.string.lockscreen_emergency_call;
            this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_emergency, 0, 0, 0);
        }
        
        // This check runs after the call-state branch, so the missed-call icon replaces either
        // icon while the label stays as chosen above.
        if (AppSettings.getBoolean(context,
						"preference_setting_secret_alarm_enable_key")) {
        	LogDatabase logdb = LogDatabase.getInstance(context);
        	if (logdb.hasUnread()) {
                this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stat_sys_phone_missed_call, 0, 0, 0);
        	}
        }
        
        this.setText(id);
	}

	@Override
	public final void removeStatusListener(StatusListener listener) {
	}
	
	@Override
	protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    // The flag keeps a repeated attach from registering the receiver and the log listener
	    // twice.
	    if(!this.registered) {
	    	this.registered = true;
	    	// This is called after super.onAttachedToWindow, so the getHandler call inside gets
	    	// the attached window's handler and broadcasts are delivered on it.
	    	this.registerPhoneReceiver();
	    	// The same listener field is passed on detach, so removal matches this registration.
	    	LogDatabase.getInstance(this.getContext()).addListener(logChangeListener);
	    }
	}
	
	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    if(this.registered) {
	    	this.unregisterPhoneReceiver();
	    	LogDatabase.getInstance(this.getContext()).removeListener(logChangeListener);
	    	this.registered = false;
	    }
	}

}
