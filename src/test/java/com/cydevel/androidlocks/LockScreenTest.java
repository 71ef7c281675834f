package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.LockPatternView;
import com.cydevel.androidlocks.widget.PatternCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private boolean locked() {
        return AppSettings.getBoolean(app, "preferenct_setting_locked_key");
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private ActivityController<LockScreenActivity> lockScreen(int lockType) {
        new LockSettings(app).setLockType(lockType);
        return Robolectric.buildActivity(LockScreenActivity.class).setup();
    }

    private static String text(LockScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOffStartsTheLockScreenAndMarksLocked() {
        AppSettings.putBoolean(app, "preference_setting_enable_key", true);
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locked());
        assertEquals(LockScreenActivity.class.getName(), nextStarted());
    }

    @Test
    public void serviceStopsItselfWhenLockingIsOff() {
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void lockViewFollowsTheLockType() {
        assertNotNull(lockScreen(0).get().findViewById(R.id.tab_selector));
        assertNotNull(lockScreen(1).get().findViewById(R.id.lockPattern));
        LockScreenActivity pin = lockScreen(2).get();
        assertNotNull(pin.findViewById(R.id.keyboard));
        assertEquals("Enter PIN to unlock", text(pin, R.id.status));
        assertEquals("Enter password to unlock", text(lockScreen(3).get(), R.id.status));
        assertEquals("No service", text(pin, R.id.carrier));
        assertEquals("Emergency call", text(pin, R.id.emergencyCallButton));
    }

    @Test
    public void emergencyButtonOpensTheDialerOutsideACall() {
        LockScreenActivity slide = lockScreen(0).get();
        slide.findViewById(R.id.emergencyCallButton).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.phone.EmergencyDialer.DIAL", dial.getAction());
        assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        slide.findViewById(R.id.emergencyCallButton).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void touch(LockPatternView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void drawTopRowAndDown(LockPatternView view, boolean down) {
        view.layout(0, 0, 300, 300);
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 150, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);
        if (down) touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        touch(view, MotionEvent.ACTION_UP, 250, down ? 150 : 50);
    }

    @Test
    public void rightPatternUnlocksWrongOneSaysSo() {
        new LockSettings(app).setPatternPassword(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(0, 1),
                PatternCell.of(0, 2), PatternCell.of(1, 2)));
        LockScreenActivity activity = lockScreen(1).get();
        assertTrue(locked());
        LockPatternView view = activity.findViewById(R.id.lockPattern);
        drawTopRowAndDown(view, false);
        assertEquals("Wrong pattern", text(activity, R.id.status));
        assertTrue(locked());
        drawTopRowAndDown(view, true);
        assertFalse(locked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightPasswordUnlocksWrongOneSaysSoAndFiveLockOut() {
        new LockSettings(app).setPassword("secret");
        LockScreenActivity activity = lockScreen(3).get();
        TextView entry = activity.findViewById(R.id.passwordEntry);
        for (int i = 1; i <= 5; i++) {
            entry.setText("guess");
            entry.onEditorAction(EditorInfo.IME_ACTION_DONE);
            if (i == 1) assertEquals("Wrong password", text(activity, R.id.status));
        }
        assertEquals("Too many attempts. Try again in 30 seconds.", text(activity, R.id.status));
        assertFalse(entry.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(entry.isEnabled());
        entry.setText("secret");
        entry.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(locked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slideUnlocks() {
        LockScreenActivity activity = lockScreen(0).get();
        View tab = activity.findViewById(R.id.tab_selector);
        tab.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tab.layout(0, 0, 480, tab.getMeasuredHeight());
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400, 40, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400, 40, 0));
        assertFalse(locked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bootWithLockingOnStartsTheLockScreen() {
        AppSettings.putBoolean(app, "preference_setting_enable_key", true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(locked());
        assertEquals(LockScreenActivity.class.getName(), nextStarted());
    }

    @Test
    public void homeWhileLockedGoesToTheLockScreen() {
        AppSettings.putBoolean(app, "preferenct_setting_locked_key", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(LockScreenActivity.EXTRA_LAUNCH_BY_HOME, false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void screenTimeoutIsShortWhileShownAndRestoredAfter() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        ActivityController<LockScreenActivity> controller = lockScreen(0);
        assertEquals(5001, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        controller.pause();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
    }

    @Test
    public void firstStartRunsTheSetupHelperAndLaterStartsShowSettings() {
        Robolectric.buildActivity(AndroidLOCKSActivity.class).setup();
        assertEquals(SettingActivity.class.getName(), nextStarted());
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(SettingHelperActivity.class.getName(), nextStarted());
        AppSettings.putBoolean(app, "preference_setting_not_first_launch_key", true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(settings.findViewById(R.id.enableLayout));
    }

    @Test
    public void helperCompleteTurnsLockingOnAndSettingsRowsWork() {
        SettingHelperActivity helper = Robolectric.buildActivity(SettingHelperActivity.class).setup().get();
        for (int i = 0; i < 3; i++) helper.showNextStep(); // intro, home key, launcher, complete
        helper.findViewById(R.id.nextButton).performClick();
        assertTrue(AppSettings.getBoolean(app, "preference_setting_enable_key"));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.onOffCheckBox.isChecked());
        settings.findViewById(R.id.enableLayout).performClick();
        assertFalse(AppSettings.getBoolean(app, "preference_setting_enable_key"));
        settings.findViewById(R.id.launcherLayout).performClick();
        assertEquals(SelectLauncherActivity.class.getName(), nextStarted());
    }

    @Test
    public void pickedLauncherIsWhereHomeGoesWhenUnlocked() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "org.example.launcher";
        info.activityInfo.name = "org.example.launcher.Home";
        info.nonLocalizedLabel = "Example Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), info);
        SelectLauncherActivity select = Robolectric.buildActivity(SelectLauncherActivity.class).setup().get();
        ((ListView) select.findViewById(R.id.launcherListView)).performItemClick(null, 0, 0);
        assertEquals("Example Home", AppSettings.getString(app, "preference_setting_label_key", ""));
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("org.example.launcher.Home", nextStarted());
    }
}
