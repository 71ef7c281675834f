package com.cydevel.androidlocks.libs.inapp;

/**
 * Outcome of a billing operation: the store's response code (0 is success) and a message.
 */
public class IabResult {
    public final int response;
    final String mMessage;

    public IabResult(int response, String message) {
        this.response = response;
        this.mMessage = message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response: " + response + ")";
    }
}
