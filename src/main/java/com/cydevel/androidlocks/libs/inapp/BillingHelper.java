package com.cydevel.androidlocks.libs.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

/**
 * Talks to the store's billing service (here its stand-in, InAppBillingService) for one activity.
 * Setup, inventory queries and consumes answer their listeners later on the main thread, never
 * inside the call; a purchase answers at once when the store refuses it, or through
 * handleActivityResult.
 */
public class BillingHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean setupDone;
    private boolean disposed;

    /** The purchase flow waiting for its activity result: its request code and listener. */
    private int purchaseRequestCode = -1;
    private PurchaseFinishedListener purchaseListener;

    /**
     * @param key the store's public key for checking purchase signatures; the stand-in signs
     *            nothing, so no check is made with it.
     */
    public BillingHelper(Context context, String key) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        final int response = InAppBillingService.isBillingSupported(context.getPackageName());
        post(new Runnable() {
            @Override
            public void run() {
                setupDone = (response == BILLING_RESPONSE_RESULT_OK);
                listener.onSetupFinished(new IabResult(response,
                        setupDone ? "Setup successful." : "Billing is not available."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                for (String[] p : InAppBillingService.getPurchases()) {
                    inventory.addPurchase(new PurchaseResult(p[0], p[1], p[2]));
                }
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed."),
                        inventory);
            }
        });
    }

    /**
     * Asks the store to sell sku. The listener hears of the outcome; when the flow cannot start
     * (setup not done, or disposed) this throws IllegalStateException, and the caller may then
     * call handleActivityResult(requestCode, 0, null) to report a cancel to the listener.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        checkSetupDone("launchPurchaseFlow");
        int response = InAppBillingService.buy(sku, payload);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            purchaseRequestCode = -1;
            purchaseListener = null;
            listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
        }
    }

    /**
     * Returns whether requestCode belongs to the pending purchase flow; if so its listener hears
     * that no purchase came back (cancelled unless the result says otherwise).
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        purchaseRequestCode = -1;
        purchaseListener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User cancelled."), null);
        } else {
            listener.onPurchaseFinished(
                    new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "No purchase data in the result."), null);
        }
        return true;
    }

    public void consumeAsync(final PurchaseResult purchase, final ConsumeFinishedListener listener) {
        checkSetupDone("consume");
        post(new Runnable() {
            @Override
            public void run() {
                int response = InAppBillingService.consumePurchase(purchase.sku);
                listener.onConsumeFinished(new IabResult(response,
                        (response == BILLING_RESPONSE_RESULT_OK) ? "Successful consume of sku " + purchase.sku
                                : "Error consuming sku " + purchase.sku));
            }
        });
    }

    /** After this no listener is called any more. */
    public void dispose() {
        disposed = true;
        setupDone = false;
        purchaseListener = null;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone || disposed) {
            throw new IllegalStateException("Billing is not set up; cannot " + operation + ".");
        }
    }

    private void post(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    task.run();
                }
            }
        });
    }
}
