package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.settings.ChooseLockPattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExtraSettingsHelperActivityTest {
    @Test
    public void withoutALockItAsksForThePatternLockFirst() {
        ExtraSettingsHelperActivity activity = Robolectric.setupActivity(ExtraSettingsHelperActivity.class);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), chooser.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAPatternLockItIsDoneAtOnce() {
        LockSettings settings = new LockSettings(RuntimeEnvironment.getApplication());
        settings.setSecure(true);
        settings.setLockType(1);
        ExtraSettingsHelperActivity activity = Robolectric.setupActivity(ExtraSettingsHelperActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
