package com.cydevel.androidlocks.libs.inapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the store reports as owned, by SKU.
 */
public class Inventory {
    private final Map<String, PurchaseResult> purchases = new HashMap<String, PurchaseResult>();

    void addPurchase(PurchaseResult purchase) {
        purchases.put(purchase.sku, purchase);
    }

    /** Returns the owned purchase of sku, or null when it is not owned. */
    public PurchaseResult getPurchase(String sku) {
        return purchases.get(sku);
    }
}
