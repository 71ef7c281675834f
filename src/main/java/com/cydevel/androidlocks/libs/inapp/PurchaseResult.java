package com.cydevel.androidlocks.libs.inapp;

/**
 * An owned or just bought product as the store reports it.
 */
public class PurchaseResult {
    public final String sku;
    public final String developerPayload;
    public final String signature;

    public PurchaseResult(String sku, String developerPayload, String signature) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.signature = signature;
    }
}
