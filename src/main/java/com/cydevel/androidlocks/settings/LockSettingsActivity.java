/*
 * Main lock settings screen. One row opens the lock chooser, another opens the background screen,
 * and three checkbox rows toggle pattern visibility, tactile feedback and an end-key option
 * through listener classes. Checkbox states are reloaded from stored settings in every onResume.
 * The visible-pattern row is shown only while the lock type is 1 (pattern), and that is recomputed
 * on create and whenever a started activity returns.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockSettings;

public class LockSettingsActivity extends Activity 
{
	LockSettings lockHelper;

	private ViewGroup pickerLayout;
	private ViewGroup decorationBackgroundLayout;
	private ViewGroup visiblePatternLayout;
	private ViewGroup tactileFeedbackLayout;
	private ViewGroup endKeyEnableLayout;
	private View visiblePatternSeparator;
	CheckBox visiblePatternButton;
	CheckBox tactileFeedbackButton;
	CheckBox endKeyEnableButton;
	
	  
  private void updateVisiblePatternViews() 
  {
			// A lock type outside 0 to 3 matches no case and leaves the rows' visibility
			// unchanged.
			switch (lockHelper.getLockType()) 
			{
					// none, PIN, password
					case 0:
					case 2:
					case 3:
					
						visiblePatternSeparator.setVisibility(View.GONE);
						visiblePatternLayout.setVisibility(View.GONE);
						break;				
							
					// pattern
					case 1:
					
						visiblePatternSeparator.setVisibility(View.VISIBLE);
						visiblePatternLayout.setVisibility(View.VISIBLE);
						break;
					}					
			}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
		{		
				super.onActivityResult(requestCode, resultCode, intent);
					
				// Recomputed for any request code or result, so a lock type changed by a started
				// activity is reflected here.
				updateVisiblePatternViews();
		}		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{		
				super.onCreate(savedInstanceState);
		
				lockHelper = new LockSettings(this);
				
				setContentView(R.layout.activity_lock_settings);

				// Setup layouts.
				pickerLayout = (ViewGroup) findViewById(R.id.pickerLayout);
				decorationBackgroundLayout = (ViewGroup) findViewById(R.id.decorationBackgroundLayout);
				visiblePatternLayout = (ViewGroup) findViewById(R.id.visiblePatternLayout);
				tactileFeedbackLayout = (ViewGroup) findViewById(R.id.tactileFeedbackLayout);
				endKeyEnableLayout = (ViewGroup) findViewById(R.id.endKeyEnableLayout);
				visiblePatternSeparator = findViewById(R.id.visiblePatternSeparator);
				visiblePatternButton = (CheckBox) findViewById(R.id.visiblePatternButton);
				tactileFeedbackButton = (CheckBox) findViewById(R.id.tactileFeedbackButton);
				endKeyEnableButton = (CheckBox) findViewById(R.id.endKeyEnableButton);
				
				// Setup listeners.
				pickerLayout.setOnClickListener(new ChooseLockClickListener(this));
				decorationBackgroundLayout.setOnClickListener(new ChangeBackgroundClickListener(this));
				visiblePatternLayout.setOnClickListener(new PatternVisibleToggleListener(this));
				tactileFeedbackLayout.setOnClickListener(new TactileFeedbackToggleListener(this));
				endKeyEnableLayout.setOnClickListener(new EndKeyToggleListener(this));
				
				// Needed on create as well, because onActivityResult does not run for the first
				// display.
				updateVisiblePatternViews();
		}
		
		@Override
	  protected void onResume() 
	  {		  
		  super.onResume();
		  
		  // Defaults apply when a key is absent: pattern visible is true and tactile feedback is
		  // false. The end-key value comes from AppSettings, not from lockHelper.
		  visiblePatternButton.setChecked(lockHelper.getBoolean("lockscreen_pattern_visible_pattern", true)); 
		  tactileFeedbackButton.setChecked(lockHelper.getBoolean("lockscreen_pattern_tactile_feedback_enabled", false));
		  endKeyEnableButton.setChecked(AppSettings.getBoolean(this, "preferenct_setting_end_key_enable_key"));
	  }
}
