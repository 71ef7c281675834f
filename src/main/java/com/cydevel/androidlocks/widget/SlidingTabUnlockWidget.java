/*
 * A sliding-tab lock widget whose left tab carries the unlock label and icon, and whose right tab
 * shows a sound or vibrate state based on the AudioManager ringer mode. The constructor sets up
 * both tabs and installs UnlockTriggerListener as the base class's listener. setOnTriggerListener
 * only stores an outside listener in triggerListener. While attached, the widget gets ringer mode
 * changes through RingerModeReceiver, with receiverRegistered guarding registration.
 */
package com.cydevel.androidlocks.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.cydevel.androidlocks.R;

public class SlidingTabUnlockWidget extends SlidingTabBase {

	AudioManager audioManager;
	private boolean receiverRegistered;
	private OnTriggerListener defaultTriggerListener = new UnlockTriggerListener(
			this);

	OnTriggerListener triggerListener;
	private static final String VIBRATE_IN_SILENT = "vibrate_in_silent";

	boolean soundEnabled;
	private final BroadcastReceiver ringerModeReceiver = new RingerModeReceiver(
			this);

	public SlidingTabUnlockWidget(Context context) {
		this(context, null);
	}

	public SlidingTabUnlockWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.holdOnLeft = true;
		holdOnRight = false;
		super.setLeftHintText(R.string.lockscreen_unlock_label);
		this.audioManager = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);
		// soundEnabled is computed here from isSoundOn, before updateDrawables reads it below.
		this.soundEnabled = isSoundOn();
		leftTab.setIconResource(R.drawable.ic_jog_dial_unlock);
		leftTab.setTargetResource(R.drawable.jog_tab_target_green);
		leftTab.setLabelBackground(R.drawable.jog_tab_bar_left_unlock);
		leftTab.setIconBackground(R.drawable.jog_tab_left_unlock);
		leftTab.reset();
		this.updateDrawables();
		// super is called directly because this class's own override would only store the listener
		// in triggerListener and would not install it in the base class.
		super.setOnTriggerListener(defaultTriggerListener);
	}

	private void registerRingerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		this.getContext().registerReceiver(this.ringerModeReceiver, filter,
				null, getHandler());
	}

	private void unregisterRingerReceiver() {
		this.getContext().unregisterReceiver(this.ringerModeReceiver);
	}

	final void updateDrawables() {
		int iconId;
		// vibrateIcon can be true only when soundEnabled is true, so it only chooses between the
		// two icons of the sound-enabled branch.
		boolean vibrateIcon = soundEnabled
				&& this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;

		if (soundEnabled) {
			if (vibrateIcon) {
				iconId = R.drawable.ic_jog_dial_vibrate_on;
			} else {
				iconId = R.drawable.ic_jog_dial_sound_off;
			}
		} else {
			iconId = R.drawable.ic_jog_dial_sound_on;
		}

		int targetId;
		int barId;
		// The target and bar depend on soundEnabled alone. For example, with soundEnabled true the
		// right tab gets the yellow target and the sound-on bar whatever the ringer mode is.
		if (this.soundEnabled) {
			targetId = R.drawable.jog_tab_target_yellow;
			barId = R.drawable.jog_tab_bar_right_sound_on;
		} else {
			targetId = R.drawable.jog_tab_target_gray;
			barId = R.drawable.jog_tab_bar_right_sound_off;
		}

		int tabId;
		if (soundEnabled) {
			tabId = R.drawable.jog_tab_right_sound_on;
		} else {
			tabId = R.drawable.jog_tab_right_sound_off;
		}

		this.rightTab.setIconResource(iconId);
		this.rightTab.setTargetResource(targetId);
		this.rightTab.setLabelBackground(barId);
		this.rightTab.setIconBackground(tabId);
		// reset runs after all four resources are set, in the same order the constructor uses for
		// the left tab.
		this.rightTab.reset();
	}

	private void onRingerModeChanged() {
		updateDrawables();
	}

	public final boolean isSoundOn() {
		// Returns true for the silent and vibrate ringer modes, and false only for the normal
		// mode.
		return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The flag keeps a repeated attach from registering the ringer receiver twice.
		if (!this.receiverRegistered) {
			this.receiverRegistered = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
			// Registering after super.onAttachedToWindow lets getHandler return the window's
			// handler, so ringer broadcasts arrive on it.
			this.getContext().registerReceiver(this.ringerModeReceiver, filter,
					null, getHandler());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (this.receiverRegistered) {
			this.getContext().unregisterReceiver(this.ringerModeReceiver);
			this.receiverRegistered = false;
		}
	}

	// Stores the external listener; the base class keeps the internal one
	@Override
	public void setOnTriggerListener(OnTriggerListener listener) {
		triggerListener = listener;
	}
}
