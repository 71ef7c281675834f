/*
 * Checks the intents LockUtils starts and its enabled flag, reading started activities from the
 * shadow of the application or of a plain host activity. Each test triggers one LockUtils call,
 * takes the next recorded intent and checks its target class, flags, extras or request code. The
 * enable tests also show that LockSettings.checkOtherPattern and openExtraSettings both follow the
 * enabled state.
 */
package com.cydevel.androidlocks.libs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.cydevel.androidlocks.widget.PatternCell;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The natives of libcydevel_lib, through their Java callers. */
@RunWith(RobolectricTestRunner.class)
public class LockUtilsNativeTest {
    /**
     * Prefix of the expected target class names; the pattern chooser's name adds its settings
     * subpackage after it.
     */
    private static final String PKG = "com.cydevel.androidlocks.";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes and removes the oldest intent the application shadow recorded, so each call returns
     * the next one.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startsLockScreenInNewTaskWithBundleExtras() {
        LockUtils.startLockScreen(app);
        Intent plain = next();
        assertEquals(PKG + "LockScreenActivity", plain.getComponent().getClassName());
        // The start comes from an application context, not an activity, so the intent has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((plain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Bundle b = new Bundle();
        b.putBoolean("launch_by_home", true);
        LockUtils.startLockScreenActivity(app, b);
        // The bundle's entries arrive as extras of the started intent.
        assertTrue(next().getBooleanExtra("launch_by_home", false));
    }

    @Test
    public void homeKeyEventSendsHomeIntentWithCommand() {
        LockUtils.sendHomeKeyEvent(app, 2);
        Intent home = next();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The command 2 passed in travels as the LOCK_COMMAND extra; 0 would only be read if the
        // extra were missing.
        assertEquals(2, home.getIntExtra(LockCommands.LOCK_COMMAND, 0));
    }

    @Test
    public void enableNeedsPayloadAndSignatureAndGatesOtherPattern() {
        LockSettings settings = new LockSettings(app);
        List pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2));
        settings.setOtherPatternPassword(pattern);
        assertFalse(LockUtils.isEnabled(app));
        // While the feature is disabled, the stored secret pattern does not match.
        assertFalse(settings.checkOtherPattern(pattern));

        // With an empty signature isEnabled stays false; it turns true only after both payload and
        // signature are given.
        LockUtils.enable(app, true, "payload", "");
        assertFalse(LockUtils.isEnabled(app));
        LockUtils.enable(app, true, "payload", "signature");
        assertTrue(LockUtils.isEnabled(app));
        assertTrue(settings.checkOtherPattern(pattern));

        // Disabling with nulls turns the flag off, and the same secret pattern fails again.
        LockUtils.enable(app, false, null, null);
        assertFalse(LockUtils.isEnabled(app));
        assertFalse(settings.checkOtherPattern(pattern));
    }

    @Test
    public void extraSettingsOpenPurchaseScreenUntilEnabled() {
        LockUtils.openExtraSettings(app);
        // While disabled, opening the extra settings leads to InappActivity instead.
        assertEquals(PKG + "InappActivity", next().getComponent().getClassName());
        LockUtils.enable(app, true, "payload", "signature");
        LockUtils.openExtraSettings(app);
        assertEquals(PKG + "ExtraSettingsActivity", next().getComponent().getClassName());
    }

    @Test
    public void extraPasswordFollowsLockType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // With no lock type stored, command 3 and request code 500 start the helper screen for a
        // result under code 500.
        LockUtils.setExtraPassword(activity, LockCommands.LOCK_COMMAND, 3, 500);
        ShadowActivity.IntentForResult helper = shadow.getNextStartedActivityForResult();
        assertEquals(PKG + "ExtraSettingsHelperActivity", helper.intent.getComponent().getClassName());
        assertEquals(500, helper.requestCode);

        // With lock type 1 stored, the change call goes to the pattern chooser and forwards
        // command 3 as the LOCK_COMMAND extra.
        new LockSettings(activity).setLockType(1);
        LockUtils.changeExtraPassword(activity, LockCommands.LOCK_COMMAND, 3, 500);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(PKG + "settings.ChooseLockPattern", chooser.intent.getComponent().getClassName());
        assertEquals(3, chooser.intent.getIntExtra(LockCommands.LOCK_COMMAND, 0));
        assertEquals(500, chooser.requestCode);
    }

    @Test
    public void finishFinishesTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The call runs on a live activity, which must report isFinishing afterwards.
        LockUtils.finish(activity);
        assertTrue(activity.isFinishing());
    }
}
