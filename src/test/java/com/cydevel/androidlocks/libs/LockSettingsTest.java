/*
 * Exercises LockSettings' pattern encoding, the checks on a stored pattern and password, and the
 * lockout deadline, all through one instance over the test application.
 */
package com.cydevel.androidlocks.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.cydevel.androidlocks.widget.PatternCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    private final LockSettings settings = new LockSettings(RuntimeEnvironment.getApplication());
    private final List pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2), PatternCell.of(2, 1));

    @Test
    public void patternSurvivesEncodeAndParse() {
        // Encoding then parsing must give back an equal list holding the same cells in the same
        // order.
        assertEquals(pattern, LockSettings.parsePattern(LockSettings.encodePattern(pattern)));
    }

    @Test
    public void storedPatternAndPasswordAreChecked() {
        settings.setPatternPassword(pattern);
        assertTrue(settings.checkPattern(pattern));
        // A prefix holding three of the stored four cells must not match.
        assertFalse(settings.checkPattern(pattern.subList(0, 3)));

        settings.setPassword("1234");
        assertTrue(settings.checkPassword("1234"));
        assertFalse(settings.checkPassword("1235"));
        // Once a password is stored, the earlier pattern no longer matches.
        assertFalse(settings.checkPattern(pattern));
    }

    @Test
    public void lockoutDeadlineHoldsForThirtySeconds() {
        assertEquals(0L, settings.getLockoutDeadline());
        long deadline = settings.startLockout();
        assertEquals(deadline, settings.getLockoutDeadline());
        // Moving Robolectric's clock one millisecond past FAILED_ATTEMPT_TIMEOUT_MS from now puts
        // the deadline in the past, and getLockoutDeadline then reads 0 instead of the old
        // deadline.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + LockSettings.FAILED_ATTEMPT_TIMEOUT_MS + 1);
        assertEquals(0L, settings.getLockoutDeadline());
    }
}
