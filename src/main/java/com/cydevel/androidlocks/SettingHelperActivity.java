/*
 * Four-step setup wizard shown inside one frame: intro, home key, launcher, complete. showNextStep
 * advances currentStep, swaps that step's layout into the frame and points the next button at the
 * step's listener; stepLayoutIds and stepClickListeners must stay index-aligned. Steps advance
 * through the next-button listeners, through activity results, and through a setting-helper
 * command intent once this app is the default home. The later button shows on every step but the
 * last, where the next button is relabelled to finish.
 */
package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

public class SettingHelperActivity extends Activity {

	private Button laterButton;
	private Button nextButton;

	/**
	 * These must be declared before stepClickListeners, because field initializers run in textual
	 * order and the array copies their values; declared after it, the array would hold nulls.
	 */
	private final View.OnClickListener introClickListener = new HelperNextClickListener(this);
	private final View.OnClickListener homeKeyClickListener = new HelperHomeKeyClickListener(this);
	private final View.OnClickListener launcherClickListener = new HelperLauncherClickListener(this);
	private final View.OnClickListener completeClickListener = new HelperCompleteClickListener(this);

	final private int[] stepLayoutIds = new int[] {
			R.layout.layout_setting_helper_intro,
			R.layout.layout_setting_helper_home_key,
			R.layout.layout_setting_helper_launcher,
			R.layout.layout_setting_helper_complete
	};
	
	final private View.OnClickListener[] stepClickListeners = new View.OnClickListener[] {
			introClickListener,
			homeKeyClickListener,
			launcherClickListener,
			completeClickListener
	};

	/**
	 * Starts at -1 so the first showNextStep call, made from initButtons, lands on step 0.
	 */
	private int currentStep = -1;


	private void initButtons() {
		laterButton = (Button) findViewById(R.id.laterButton);
		nextButton = (Button) findViewById(R.id.nextButton);

		laterButton.setOnClickListener(new HelperSkipClickListener(this));
		
		showNextStep();
	}

	private void showStepLayout(int layoutId) {
    	ViewGroup frame = (ViewGroup) findViewById(R.id.contentsLayout);
    	// Removes the previous step's views so that only one step is in the frame.
    	frame.removeAllViews();
    	
    	// Inflated against the frame to get its layout parameters but not attached, since addView
    	// attaches it.
    	frame.addView(getLayoutInflater().inflate(layoutId, frame, false));
	}

	final void showNextStep() {

		currentStep ++;
		// Example with four steps: steps 0 to 2 keep the later button, while step 3 or any call
		// past it hides the button and clamps currentStep to 3, so extra calls re-show the last
		// step instead of indexing past the arrays.
		if (currentStep < stepLayoutIds.length - 1) {
			laterButton.setVisibility(View.VISIBLE);
		} else {
			laterButton.setVisibility(View.GONE);
			nextButton.setText(R.string.button_finish_text);
			
			currentStep = stepLayoutIds.length - 1;
		}

		int layoutId = stepLayoutIds[currentStep];
		showStepLayout(layoutId);
		
		View.OnClickListener listener = stepClickListeners[currentStep];
		nextButton.setOnClickListener(listener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case LockCommands.REQUEST_SELECT_LAUNCHER:
			// Only a launcher-selected result advances; backing out of the picker leaves the
			// wizard on the same step.
			if (resultCode == LockCommands.RESULT_LAUNCHER_SELECTED) {
				showNextStep();
			}
			break;

		case LockCommands.REQUEST_HELPER_NEXT_STEP:
			// Advances whatever the result code is.
			showNextStep();
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_helper);

		// initButtons needs the content view set first, because it looks up the buttons and shows
		// step 0.
		initButtons();
	}

	@Override 
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		int command = intent.getIntExtra("com.cydevel.androidlocks.command", 0);
		if (command == LockCommands.COMMAND_SETTING_HELPER) {
			if (LockUtils.isDefaultHome(this)) {
				showNextStep();
			} else {
				Toast.makeText(this, R.string.setting_helper_wrong_home_key_text, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
