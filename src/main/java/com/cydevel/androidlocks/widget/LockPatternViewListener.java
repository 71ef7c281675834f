package com.cydevel.androidlocks.widget;

import java.util.List;

/**
 * Callbacks of LockPatternView; the lists hold PatternCells in drawing order.
 */
public interface LockPatternViewListener {
    public void onPatternStart();
    public void onPatternCleared();
    public void onPatternCellAdded(List pattern);
    public void onPatternDetected(List pattern);
}
