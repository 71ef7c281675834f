package com.cydevel.androidlocks.libs.inapp;

public interface PurchaseFinishedListener {
    /** purchase is null unless result is a success. */
    void onPurchaseFinished(IabResult result, PurchaseResult purchase);
}
