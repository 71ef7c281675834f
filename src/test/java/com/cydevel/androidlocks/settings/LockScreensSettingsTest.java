/*
 * Drives the lock settings screens under Robolectric and reads what they store through one
 * LockSettings instance. Pattern choosers are fed patterns by calling their listeners'
 * onPatternDetected directly and advanced with continueButton clicks. Password screens get text
 * typed into password_entry and next_button clicks. Results come from the shadow activities'
 * result codes, and tests that depend on posted UI updates idle the main looper before reading the
 * header.
 */
package com.cydevel.androidlocks.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.PatternCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreensSettingsTest {
    private final LockSettings settings = new LockSettings(RuntimeEnvironment.getApplication());
    /**
     * Three cells, which the chooser refuses with the ChoiceTooShort stage.
     */
    private final List shortPattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(0, 1), PatternCell.of(0, 2));
    private final List pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2), PatternCell.of(2, 1));
    /**
     * A second four-cell pattern, different from pattern, used as a wrong confirmation or as the
     * secret pattern.
     */
    private final List other = Arrays.asList(PatternCell.of(2, 0), PatternCell.of(1, 0), PatternCell.of(0, 0), PatternCell.of(0, 1));

    @Test
    public void lockTypePickerStoresNoneAndOpensPin() {
        ChooseLockGeneric generic = Robolectric.setupActivity(ChooseLockGeneric.class);
        generic.findViewById(R.id.pinLayout).performClick();
        Intent pin = shadowOf(generic).getNextStartedActivity();
        assertEquals(ChooseLockPassword.class.getName(), pin.getComponent().getClassName());
        // The PIN row passes lock type 2, the same value stored once a PIN is saved in
        // pinFollowsLengthAndDigitRulesThenIsSaved.
        assertEquals(2, pin.getIntExtra("lockscreen.lock_type", 0));

        // A non-zero type is stored first, so choosing none visibly changes it to 0.
        settings.setLockType(1);
        generic = Robolectric.setupActivity(ChooseLockGeneric.class);
        generic.findViewById(R.id.noneLayout).performClick();
        assertEquals(0, settings.getLockType());
        assertEquals(Activity.RESULT_OK, shadowOf(generic).getResultCode());
    }

    @Test
    public void patternIsDrawnTwiceAndSavedAsTheLock() {
        ChooseLockPattern activity = Robolectric.setupActivity(ChooseLockPattern.class);
        ChooseLockPatternListener listener = new ChooseLockPatternListener(activity);
        listener.onPatternDetected(shortPattern);
        // A three-cell choice is refused, a four-cell one becomes the first valid choice, and
        // continueButton moves on to confirmation, where a different pattern gives ConfirmWrong
        // without leaving that step.
        assertEquals(ChooseLockPattern.Stage.ChoiceTooShort, activity.stage);
        listener.onPatternDetected(pattern);
        assertEquals(ChooseLockPattern.Stage.FirstChoiceValid, activity.stage);
        activity.continueButton.performClick();
        listener.onPatternDetected(other);
        assertEquals(ChooseLockPattern.Stage.ConfirmWrong, activity.stage);
        listener.onPatternDetected(pattern);
        // The matching second drawing followed by continue stores lock type 1, sets secure mode
        // and saves the pattern before returning RESULT_OK.
        activity.continueButton.performClick();

        assertEquals(1, settings.getLockType());
        assertTrue(settings.getBoolean("lockscreen_secure", false));
        assertTrue(settings.checkPattern(pattern));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void secretPatternMustDifferFromTheLockAndReturns200() {
        settings.setPatternPassword(pattern);
        // Command 3 makes the chooser set the secret pattern instead of the lock pattern.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLockPattern.class).putExtra(LockCommands.LOCK_COMMAND, 3);
        ChooseLockPattern activity = Robolectric.buildActivity(ChooseLockPattern.class, intent).setup().get();
        ChooseLockPatternListener listener = new ChooseLockPatternListener(activity);
        listener.onPatternDetected(pattern);
        // Drawing the current lock pattern is refused with its own stage, and the chooser stays on
        // the first choice.
        assertEquals(ChooseLockPattern.Stage.EqualLockScreenPattern, activity.stage);
        listener.onPatternDetected(other);
        activity.continueButton.performClick();
        listener.onPatternDetected(other);
        activity.continueButton.performClick();

        // On success the chooser returns 200, keeps the lock pattern, and stores the secret's hash
        // under lockscreen_other_password in the lockscreen_settings preferences.
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(settings.checkPattern(pattern));
        assertEquals(LockSettings.hashPattern(other), RuntimeEnvironment.getApplication().getSharedPreferences("lockscreen_settings", 0).getString("lockscreen_other_password", null));
    }

    /**
     * Types the text, presses next and returns the activity, so the header can be read in one
     * expression.
     */
    private ChooseLockPassword enter(ChooseLockPassword activity, String text) {
        ((TextView) activity.findViewById(R.id.password_entry)).setText(text);
        activity.findViewById(R.id.next_button).performClick();
        return activity;
    }

    private String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.headerText)).getText().toString();
    }

    @Test
    public void pinFollowsLengthAndDigitRulesThenIsSaved() {
        // PIN mode with a length range of 4 to 6 digits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLockPassword.class)
                .putExtra("lockscreen.lock_type", 2).putExtra("lockscreen.password_min", 4).putExtra("lockscreen.password_max", 6);
        ChooseLockPassword activity = Robolectric.buildActivity(ChooseLockPassword.class, intent).setup().get();
        assertEquals(activity.getString(R.string.lockpassword_pin_too_short, 4), header(enter(activity, "12")));
        // For a seven-digit entry against a maximum of 6, the too-long message is formatted with
        // 7.
        assertEquals(activity.getString(R.string.lockpassword_pin_too_long, 7), header(enter(activity, "1234567")));
        assertEquals(activity.getString(R.string.lockpassword_pin_contains_non_digits), header(enter(activity, "12a4")));
        enter(activity, "1234");
        // the refused entries' pending resets do not undo the confirm stage
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.lockpassword_confirm_your_pin_header), header(activity));
        // A different second entry is refused with the mismatch header; the next matching entry
        // saves.
        assertEquals(activity.getString(R.string.lockpassword_confirm_pins_dont_match), header(enter(activity, "4321")));
        enter(activity, "1234");

        assertEquals(2, settings.getLockType());
        assertTrue(settings.checkPassword("1234"));
        // Saving stores lock type 2 and the PIN, and the screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordConfirmScreenRejectsThenAccepts() {
        settings.setPassword("secret1");
        // Lock type 3 makes the confirm screen check the stored password.
        settings.setLockType(3);
        ConfirmLockPasswordActivity activity = Robolectric.setupActivity(ConfirmLockPasswordActivity.class);
        ((TextView) activity.findViewById(R.id.password_entry)).setText("wrong");
        activity.findViewById(R.id.next_button).performClick();
        // A wrong entry keeps the screen open with the wrong-entry header and sets no result.
        assertEquals(activity.getString(R.string.lockpattern_need_to_unlock_wrong), header(activity));
        ((TextView) activity.findViewById(R.id.password_entry)).setText("secret1");
        activity.findViewById(R.id.next_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void fiveWrongPatternsLockTheConfirmScreenOut() {
        settings.setPatternPassword(pattern);
        ConfirmLockPatternActivity activity = Robolectric.setupActivity(ConfirmLockPatternActivity.class);
        ConfirmPatternListener listener = new ConfirmPatternListener(activity);
        // A two-cell attempt does not count as a failed attempt.
        listener.onPatternDetected(shortPattern.subList(0, 2));
        assertEquals(0, activity.failedAttempts);
        for (int i = 0; i < 5; i++) {
            listener.onPatternDetected(other);
        }
        // The lockout display is applied through posted work, so the looper is idled before the
        // header and the pattern view are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.lockpattern_too_many_failed_confirmation_attempts_header), activity.headerTextView.getText().toString());
        assertFalse(activity.patternView.isEnabled());
        assertTrue(settings.getLockoutDeadline() > 0);

        // Calling the listener directly bypasses the disabled view, and the correct pattern still
        // gives RESULT_OK during the lockout.
        listener.onPatternDetected(pattern);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void settingsTogglesAndBackgroundChoices() throws Exception {
        settings.setLockType(1);
        LockSettingsActivity lock = Robolectric.setupActivity(LockSettingsActivity.class);
        // Each row click flips its stored flag; the getter fallbacks are the opposite of the
        // expected values, so the assertions pass only if the clicks stored something.
        lock.findViewById(R.id.visiblePatternLayout).performClick();
        lock.findViewById(R.id.tactileFeedbackLayout).performClick();
        assertFalse(settings.getBoolean("lockscreen_pattern_visible_pattern", true));
        assertTrue(settings.getBoolean("lockscreen_pattern_tactile_feedback_enabled", false));

        ChangeBackgroundActivity background = Robolectric.setupActivity(ChangeBackgroundActivity.class);
        background.findViewById(R.id.customLayout).performClick();
        Intent pick = shadowOf(background).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image comes back as the result of the GET_CONTENT request, which leads on to
        // a crop request.
        shadowOf(background).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/picked.png")));
        Intent crop = shadowOf(background).getNextStartedActivityForResult().intent;
        // The crop writes to the file named by its output extra; the test writes three bytes there
        // itself.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        Files.write(cropped.toPath(), new byte[] { 1, 2, 3 });
        // Confirming the crop copies that file to CustomBackground.png in the files directory and
        // stores background type 1.
        shadowOf(background).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(3L, new File(background.getFilesDir(), "CustomBackground.png").length());
        // The fallback 5 is never stored, so reading 1 proves the type was written.
        assertEquals(1L, settings.getLong("lockscreen_background_type", 5L));

        background = Robolectric.setupActivity(ChangeBackgroundActivity.class);
        background.findViewById(R.id.launcherLayout).performClick();
        // The launcher row stores background type 0 under the same key.
        assertEquals(0L, settings.getLong("lockscreen_background_type", 5L));
    }
}
