package com.cydevel.androidlocks;

import android.view.View;

/**
 * Closes the purchase screen.
 */
final class InappCloseClickListener implements View.OnClickListener {
    final InappActivity activity;

    InappCloseClickListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.finish();
    }
}
