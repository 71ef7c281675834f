package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.PurchaseFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;

/**
 * Handles the result of the private-features purchase: a verified purchase of the product is kept
 * and unlocks the password step; every outcome leaves the loading state, except "already owned",
 * which queries the inventory again to pick the owned purchase up.
 */
final class InappPurchaseFinishedListener implements PurchaseFinishedListener {
    final InappActivity activity;

    InappPurchaseFinishedListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(final IabResult result, final PurchaseResult purchase) {
        if (result.isFailure()) {
            if ((result.response == -1005) || (result.response == 1)) { // both codes are a user cancel
                Toast.makeText(this.activity, R.string.inappbilling_puchase_cancel_text, Toast.LENGTH_LONG).show();
            } else if (result.response == 7) { // 7 : already owned
                Toast.makeText(this.activity, R.string.already_owned_inapp_payment, Toast.LENGTH_LONG).show();
                this.activity.billingHelper.queryInventoryAsync(true, this.activity.billingListener);
                return;
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.inappbilling_puchase_error_text)
                        + result, Toast.LENGTH_LONG).show();
            }
        } else if (!this.activity.verifyPurchase(purchase)) {
            Toast.makeText(this.activity, R.string.inappbilling_error_developer_payload_text, Toast.LENGTH_LONG).show();
        } else if (purchase.sku.equals(InappActivity.PAYMENT_PRODUCT_ID)) {
            this.activity.purchase = purchase;
            this.activity.purchased = true;
        }
        this.activity.updateView(false);
    }
}
