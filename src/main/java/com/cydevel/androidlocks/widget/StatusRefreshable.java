package com.cydevel.androidlocks.widget;

/**
 * A status view (battery, emergency call) that refreshes itself and the listeners it holds.
 */
public interface StatusRefreshable {
    public void refresh();
    public void addStatusListener(StatusListener listener);
    public void removeStatusListener(StatusListener listener);
    public void clearStatusListeners();
}
