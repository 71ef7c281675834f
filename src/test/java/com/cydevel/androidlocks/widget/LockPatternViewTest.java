/*
 * Feeds synthetic touch events to a LockPatternView laid out as a 300 by 300 grid and records the
 * listener calls. view builds and lays out the view and installs a listener that logs start,
 * cleared and cell-added events and copies the detected pattern. touch dispatches one event at a
 * point. Cells are PatternCell.of(row, column), as the coordinates below show.
 */
package com.cydevel.androidlocks.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {
    /**
     * Events in call order; JUnit creates a new test instance per test, so the list starts empty
     * in each.
     */
    private final List<String> events = new ArrayList<>();
    private List detected;

    private LockPatternView view() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300); // cells of 100 px, centres at 50, 150, 250
        view.setOnPatternListener(new LockPatternViewListener() {
            public void onPatternStart() { events.add("start"); }
            public void onPatternCleared() { events.add("cleared"); }
            public void onPatternCellAdded(List pattern) { events.add("added " + pattern.size()); }
            // The list is copied, so the assertion sees the cells as reported whatever the view
            // later does with its own list.
            public void onPatternDetected(List pattern) { detected = new ArrayList(pattern); }
        });
        return view;
    }

    private static void touch(LockPatternView view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void drawnPatternIsReportedCellByCellAndWhole() {
        LockPatternView view = view();
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // On the first touch the view reports cleared, then the first cell, and only then the
        // pattern start; each later cell adds one event.
        assertEquals(Arrays.asList("cleared", "added 1", "start", "added 2", "added 3", "added 4"), events);
        // The point (250, 150) lies in row 1, column 2, hence of(1, 2).
        assertEquals(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(1, 2),
                PatternCell.of(2, 2)), detected);
    }

    @Test
    public void cellVisitedTwiceIsNotAddedTwice() {
        LockPatternView view = view();
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 150, 50);
        // Moving back over (0, 0) adds nothing, so the pattern keeps three cells.
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 150);
        touch(view, MotionEvent.ACTION_UP, 50, 150);
        assertEquals(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(0, 1), PatternCell.of(1, 0)), detected);
    }

    @Test
    public void cellsBetweenTwoChosenOnesAreAdded() {
        LockPatternView view = view();
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250); // over the centre diagonal
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);  // up the right column
        touch(view, MotionEvent.ACTION_UP, 250, 50);
        // The diagonal jump from (0, 0) to (2, 2) also adds (1, 1), and the jump up the right
        // column adds (1, 2) before (0, 2).
        assertEquals(Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2),
                PatternCell.of(1, 2), PatternCell.of(0, 2)), detected);
    }
}
