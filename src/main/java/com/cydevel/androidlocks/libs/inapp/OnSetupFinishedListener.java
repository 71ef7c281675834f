/*
 * Receives the result of BillingHelper.startSetup, posted later on the main thread.
 */
package com.cydevel.androidlocks.libs.inapp;

public interface OnSetupFinishedListener {
    void onSetupFinished(IabResult result);
}
