package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.OnSetupFinishedListener;

/**
 * Billing setup callback of the purchase screen: on failure the screen closes, on success the
 * inventory query starts.
 */
final class InappSetupFinishedListener implements OnSetupFinishedListener {
    final InappActivity activity;

    InappSetupFinishedListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(final IabResult result) {
        if (!result.isSuccess()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.inappbilling_set_up_problem_text) + result,
                    Toast.LENGTH_LONG).show();
            this.activity.finish();
        } else {
            this.activity.billingHelper.queryInventoryAsync(true, this.activity.billingListener);
        }
    }
}
