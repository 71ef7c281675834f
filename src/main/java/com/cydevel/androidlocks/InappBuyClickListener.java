package com.cydevel.androidlocks;

import android.view.View;

/**
 * Starts the purchase of the private features; the view shows loading until the purchase
 * listener answers.
 */
final class InappBuyClickListener implements View.OnClickListener {
    final InappActivity activity;

    InappBuyClickListener(final InappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.updateView(true);
        this.activity.startPurchase(InappActivity.PAYMENT_PRODUCT_ID);
    }
}
