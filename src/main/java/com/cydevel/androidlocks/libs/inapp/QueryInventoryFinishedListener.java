/*
 * Receives queryInventoryAsync's success result and owned purchases on the main thread.
 */
package com.cydevel.androidlocks.libs.inapp;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
