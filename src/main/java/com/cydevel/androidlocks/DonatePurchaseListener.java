/*
 * Handles the end of a donation purchase flow. Failures are split into cancel, already-owned and
 * other errors; each is reported by toast, and the loading state is turned off. A purchase whose
 * developer payload fails the activity's verifyPurchase check is rejected the same way. A verified
 * purchase of one of the seven listed donate SKUs is handed to consumeAsync. Its result goes to
 * the activity's ConsumeListener, which shows the final message and closes the screen.
 */
package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.PurchaseFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;

final class DonatePurchaseListener implements PurchaseFinishedListener {
    final DonateActivity activity;

    DonatePurchaseListener(final DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final PurchaseResult purchase) {
        if (result.isFailure()) {
            // Either of these two codes gets the cancel toast. Code 7 gets its own message. Any
            // other failure code falls to the generic error toast, which appends the result's
            // text.
            if ((result.response == -1005) || (result.response == 1)) // both codes are shown
                                                                      // as a cancel
            {
                Toast.makeText(this.activity, R.string.inappbilling_puchase_cancel_text, Toast.LENGTH_LONG).show();
            } else if (result.response == 7) // 7 : already owned
            {
                Toast.makeText(this.activity, R.string.inappbilling_puchase_error_already_owned_text, Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.inappbilling_puchase_error_text)
                        + result, Toast.LENGTH_LONG).show();
            }
            // Loading is cleared here because no consume step follows a failed purchase to end the
            // flow.
            this.activity.setLoading(false);
        } else if (!this.activity.verifyPurchase(purchase)) { // verify developer
                                                              // payload of
                                                              // purchase
            Toast.makeText(this.activity, R.string.inappbilling_error_developer_payload_text, Toast.LENGTH_LONG).show();
            // A payload mismatch also ends the flow, without consuming the purchase.
            this.activity.setLoading(false);
        } else if (purchase.sku.equals("com.cydevel.androidlocks.donate.1000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.3000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.5000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.10000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.30000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.50000won")
                || purchase.sku.equals("com.cydevel.androidlocks.donate.100000won")) {
            // Consuming lets the same donation SKU be bought again. Loading is not cleared on this
            // path; the flow ends when ConsumeListener finishes the activity.
            this.activity.billingHelper.consumeAsync(purchase, this.activity.consumeListener);
        }
    }
}
