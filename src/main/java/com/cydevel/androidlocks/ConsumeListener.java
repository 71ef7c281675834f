/*
 * Receives the outcome of consuming a donation purchase. On success it shows a thank-you toast;
 * otherwise it shows an error toast with the result text appended. In both cases it closes the
 * donate activity.
 */
package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.ConsumeFinishedListener;

final class ConsumeListener implements ConsumeFinishedListener {
    final DonateActivity activity;

    ConsumeListener(final DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsumeFinished(final IabResult result) {
        if (result.isSuccess()) {
            Toast.makeText(this.activity, R.string.inappbilling_puchase_thanks_text, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.inappbilling_error_consume_text) + result,
                    Toast.LENGTH_LONG).show();
        }
        // Finishing happens in both branches, so the user always leaves the donate screen once a
        // consume attempt ends.
        this.activity.finish();
    }
}
