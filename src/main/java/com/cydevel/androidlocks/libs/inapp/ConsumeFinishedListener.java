/*
 * Receives the result of BillingHelper.consumeAsync, posted later on the main thread.
 */
package com.cydevel.androidlocks.libs.inapp;

public interface ConsumeFinishedListener {
    void onConsumeFinished(IabResult result);
}
