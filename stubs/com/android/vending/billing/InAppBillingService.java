package com.android.vending.billing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing service (the Play Store), which BillingHelper talks to.
 * It holds no real store: nothing is owned, and every purchase answers that it was not paid (the
 * store's user-cancelled response). Only a test's own call to recordPurchase records an owned
 * purchase; nothing in the app calls it.
 */
public final class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    /** Owned purchases by SKU: { sku, developer payload, signature }. */
    private static final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

    private InAppBillingService() {
    }

    /** In-app billing is always answered as supported. */
    public static int isBillingSupported(String packageName) {
        return RESULT_OK;
    }

    /** The owned purchases, each { sku, developer payload, signature }. */
    public static synchronized List<String[]> getPurchases() {
        return new ArrayList<String[]>(owned.values());
    }

    /** No purchase is ever paid here: the answer is always the user-cancelled response. */
    public static int buy(String sku, String developerPayload) {
        return RESULT_USER_CANCELED;
    }

    public static synchronized int consumePurchase(String sku) {
        return (owned.remove(sku) != null) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    /** For tests only: records sku as owned, as if it had been bought with this payload and signature. */
    public static synchronized void recordPurchase(String sku, String developerPayload, String signature) {
        owned.put(sku, new String[] { sku, developerPayload, signature });
    }
}
