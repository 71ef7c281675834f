/*
 * Checks AppSettings' fallbacks for keys never written, and that a stored boolean reads back.
 */
package com.cydevel.androidlocks.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void unsetKeysReadFalseEmptyAnd101() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppSettings.getBoolean(context, "preference_setting_enable_key"));
        assertEquals("", AppSettings.getString(context, "preference_setting_label_key", ""));
        // An int key never written reads AppSettings.DEFAULT_INT_VALUE, which this test pins to
        // 101.
        assertEquals(101, AppSettings.getPreferences(context).getInt("preferenct_setting_screen_off_timeout_key", AppSettings.DEFAULT_INT_VALUE));

        AppSettings.putBoolean(context, "preference_setting_enable_key", true);
        // The put goes to the same preferences the getters read, so the new value is visible at
        // once.
        assertTrue(AppSettings.getBoolean(context, "preference_setting_enable_key"));
    }
}
