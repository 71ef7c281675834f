/*
 * First step of the donate billing sequence. If billing setup fails, it shows a toast with the
 * result appended and finishes the activity. On success, it starts an asynchronous inventory query
 * on the activity's billing helper, and that query reports to the activity's billingListener.
 */
package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.OnSetupFinishedListener;

final class SetupListener implements OnSetupFinishedListener {
    final DonateActivity activity;

    SetupListener(final DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(final IabResult result) {
        if (!result.isSuccess()) {
            Toast.makeText(
                    this.activity,
                    this.activity.getString(R.string.inappbilling_set_up_problem_text) + result,
                    Toast.LENGTH_LONG).show();
            this.activity.finish();
        } else {
            this.activity.billingHelper.queryInventoryAsync(true, this.activity.billingListener);
        }
    }
}
