package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.Inventory;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;
import com.cydevel.androidlocks.libs.inapp.QueryInventoryFinishedListener;

/**
 * Handles the inventory query of the purchase screen: an owned private-features product whose
 * payload checks out counts as purchased; the view then leaves the loading state.
 */
final class InappInventoryListener implements QueryInventoryFinishedListener {
    final InappActivity activity;

    InappInventoryListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
        if (result.isFailure()) {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.inappbilling_failed_to_query_inventory_text) + result,
                    Toast.LENGTH_LONG).show();
            this.activity.finish();
            return;
        }
        final PurchaseResult purchase = inventory.getPurchase(InappActivity.PAYMENT_PRODUCT_ID);
        if (purchase != null && this.activity.verifyPurchase(purchase)) {
            this.activity.purchase = purchase;
            this.activity.purchased = true;
        }
        this.activity.updateView(false);
    }
}
