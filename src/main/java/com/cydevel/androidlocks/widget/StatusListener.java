package com.cydevel.androidlocks.widget;

/**
 * Told by a status view when its status changed, so it can refresh too.
 */
public interface StatusListener {
    public void refresh();
}
