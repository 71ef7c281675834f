/*
 * Drives SlidingTabUnlockWidget with made-up touch slides under Robolectric and checks the trigger
 * number its listener receives and the ringer mode that results. Each test gets a fresh widget
 * from widget(), which resets the ringer, lays the widget out 480 px wide and records every
 * trigger number in the triggers list. slide() then sends one down, move and up sequence at y 40.
 */
package com.cydevel.androidlocks.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabUnlockWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<Integer> triggers = new ArrayList<>();

    private SlidingTabUnlockWidget widget() {
        // Starting from normal mode lets rightTabSlidLeftTogglesRinger attribute any change in
        // mode to the widget.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SlidingTabUnlockWidget widget = new SlidingTabUnlockWidget(context);
        // The width is exact and the height unspecified, so the widget picks its own height, which
        // layout then uses.
        widget.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        widget.layout(0, 0, 480, widget.getMeasuredHeight()); // tabs of 80 px at both ends
        widget.setOnTriggerListener(new OnTriggerListener() {
            public void onTrigger(View v, int num) { triggers.add(num); }
            public void onGrabStateChanged(View v, int grabState) { }
        });
        return widget;
    }

    private static void slide(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 40, 0));
    }

    @Test
    public void leftTabSlidRightUnlocks() {
        SlidingTabUnlockWidget widget = widget();
        // The list keeps only the second slide's trigger, so the first slide must add nothing.
        slide(widget, 40, 200); // short of two thirds: nothing
        slide(widget, 40, 400);
        assertEquals(List.of(1), triggers);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void rightTabSlidLeftTogglesRinger() {
        SlidingTabUnlockWidget widget = widget();
        // The slide starts at 440, inside the right-hand tab, which spans 400 to 480.
        slide(widget, 440, 60);
        assertEquals(List.of(2), triggers);
        assertNotEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }
}
