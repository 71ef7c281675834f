/*
 * Starts a donation purchase when a list row is tapped. It reads the row's donate_sku entry from
 * the activity's item maps, shows loading, builds a developer payload for that SKU, and launches
 * the purchase flow with request code 10001. The outcome goes to the activity's purchaseListener.
 */
package com.cydevel.androidlocks;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class SkuItemClickListener implements AdapterView.OnItemClickListener {
    final DonateActivity activity;

    SkuItemClickListener(final DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Each item must be a Map with a String under donate_sku. A missing key gives null, and a
        // value of another type throws ClassCastException.
        final String donateSku = (String) ((Map<String, ?>) this.activity.items.get(position))
                .get("donate_sku");
        this.activity.setLoading(true);
        final String payload = this.activity.buildDeveloperPayload(donateSku);
        // If the launch throws IllegalStateException, the catch passes the helper the same request
        // code with result code 0 (Activity.RESULT_CANCELED) and no data. The failure then flows
        // back through the helper's result handling instead of escaping the click handler.
        try {
            this.activity.billingHelper.launchPurchaseFlow(this.activity, donateSku, 10001,
                    this.activity.purchaseListener, payload);
        } catch (final IllegalStateException e) {
            // report it as a canceled purchase
            this.activity.billingHelper.handleActivityResult(10001, 0, null);
        }
    }
}
