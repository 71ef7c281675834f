/*
 * Exception that carries an IabResult; each constructor leads to the (IabResult, Exception) one,
 * which uses the result's message as the exception message and keeps the result for getResult.
 */
package com.cydevel.androidlocks.libs.inapp;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(IabResult r, Exception cause) {
        // r must be non-null, since its message is read here before mResult is set.
        super(r.mMessage, cause);
        mResult = r;
    }

    public IabResult getResult() { 
		return mResult; 
	}
}
