/*
 * Handles the result of an in-app billing inventory query for the donation screen. On failure it
 * shows the error in a long toast and closes the activity. On success it checks the donation
 * products from the cheapest up and starts an asynchronous consume of the first owned purchase
 * that passes the activity's verifyPurchase. The consume result goes to the activity's
 * consumeListener, and if no purchase qualifies it clears the activity's loading state.
 */
package com.cydevel.androidlocks;

import android.widget.Toast;

import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.Inventory;
import com.cydevel.androidlocks.libs.inapp.QueryInventoryFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;

final class DonateInventoryListener implements QueryInventoryFinishedListener {

    /**
     * Set once in the constructor; supplies strings, the billing helper, purchase verification,
     * the consume listener and the loading indicator.
     */
    final DonateActivity activity;
    
    DonateInventoryListener(DonateActivity donateActivity) {
        activity = donateActivity;
    }

    @Override
    public final void onQueryInventoryFinished(
        final IabResult result,
        final Inventory inventory) {
        
        if (result.isFailure()) {
            // handle error here
            final String message = activity.getString(R.string.inappbilling_failed_to_query_inventory_text)+result;
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            // Closing the activity here means setLoading is not reached on the failure path.
            activity.finish();
        } else {
            // consume the first owned donation whose payload checks out
            PurchaseResult purchase;
            
            // The assignment keeps the purchase for verification; a null purchase short-circuits,
            // so verifyPurchase never receives null.
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.1000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.1000won"), activity.consumeListener);
                // Returning after one consume means at most one donation is consumed per query;
                // for example, owning both the 1000 and 3000 products consumes only the 1000 one.
                return;
            }
    
            // Each later block repeats the same check for the next tier, in the order 3000, 5000,
            // 10000, 30000, 50000, 100000.
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.3000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.3000won"), activity.consumeListener);
                return;
            }
    
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.5000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.5000won"), activity.consumeListener);
                return;
            }
    
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.10000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.10000won"), activity.consumeListener);
                return;
            }
    
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.30000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.30000won"), activity.consumeListener);
                return;
            }
    
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.50000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.50000won"), activity.consumeListener);
                return;
            }
            
            if ((purchase = inventory.getPurchase("com.cydevel.androidlocks.donate.100000won")) != null
                    && activity.verifyPurchase(purchase)) {
                activity.billingHelper.consumeAsync(
                    inventory.getPurchase("com.cydevel.androidlocks.donate.100000won"), activity.consumeListener);
                return;
            }
            
            // Reached only when no product is owned or every owned one fails verification.
            activity.setLoading(false);
        }
    }
}
