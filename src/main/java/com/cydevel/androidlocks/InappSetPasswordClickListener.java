package com.cydevel.androidlocks;

import android.view.View;

import com.cydevel.androidlocks.libs.LockCommands;
import com.cydevel.androidlocks.libs.LockUtils;

/**
 * Starts the secret-pattern step (command 3) for request 500; InappActivity turns the private
 * features on when it answers 200.
 */
final class InappSetPasswordClickListener implements View.OnClickListener {
    final InappActivity activity;

    InappSetPasswordClickListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        LockUtils.setExtraPassword(this.activity, LockCommands.LOCK_COMMAND, 3, 500);
    }
}
