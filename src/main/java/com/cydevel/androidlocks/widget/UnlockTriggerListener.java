/*
 * Passes sliding-tab events to the widget's ringer control and then to the widget's external
 * triggerListener when one is set. A trigger on the right handle flips widget.soundEnabled and
 * sets the ringer to match: true selects vibrate or silent, false selects normal, the same meaning
 * RingerModeReceiver gives the flag. Triggers on other handles are only forwarded.
 */
package com.cydevel.androidlocks.widget;

import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;

import com.cydevel.androidlocks.R;

final class UnlockTriggerListener implements OnTriggerListener {
    final SlidingTabUnlockWidget widget;

	UnlockTriggerListener(SlidingTabUnlockWidget widget) {
        this.widget = widget;
    }

    @Override
	public final void onTrigger(View view, int whichHandle) {
        if (whichHandle == SlidingTabBase.RIGHT_HANDLE) {
            widget.soundEnabled = !widget.soundEnabled;
            if (widget.soundEnabled) {
                // A missing vibrate_in_silent setting defaults to 1, so vibrate is chosen unless
                // the setting is stored as something else.
                boolean vibrateInSilent = Settings.System.getInt(widget.getContext().getContentResolver(), "vibrate_in_silent", 1) == 1;
                widget.audioManager.setRingerMode(vibrateInSilent ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
            } else {
                widget.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
            // The redraw runs after both the flag and the ringer mode change, so the drawables
            // match the new mode.
            widget.updateDrawables();
        }
        if (widget.triggerListener != null) {
            widget.triggerListener.onTrigger(view, whichHandle);
        }
    }

    @Override
	public final void onGrabStateChanged(View view, int state) {
        // Grabbing the right tab rereads the sound flag, so the hint matches the current ringer state.
        if (state == SlidingTabBase.RIGHT_HANDLE) {
        	widget.soundEnabled = widget.isSoundOn();

        	widget.setRightHintText(widget.soundEnabled ? R.string.lockscreen_sound_on_label : R.string.lockscreen_sound_off_label);
        }
        if (widget.triggerListener != null) {
            widget.triggerListener.onGrabStateChanged(view, state);
        }
    }
}
