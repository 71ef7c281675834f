/*
 * Callback contract for sliding tabs: onTrigger names the handle that fired, and
 * onGrabStateChanged reports grab states such as the idle, grabbed and triggered codes below.
 */
package com.cydevel.androidlocks.widget;

import android.view.View;

public interface OnTriggerListener {
    static final int STATE_IDLE = 0;
    static final int STATE_GRABBED = 1;
    static final int STATE_TRIGGERED = 2;

    public void onTrigger(View v, int whichHandle);
    public void onGrabStateChanged(View v, int grabState);
}
