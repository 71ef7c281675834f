/*
 * Stand-in for the platform's hidden phone interface, for the compiler only: the platform's own
 * ITelephony is the one loaded at run time. Only the members the app calls are declared.
 */
package com.android.internal.telephony;

import android.os.RemoteException;

public interface ITelephony {
    boolean showCallScreen() throws RemoteException;
}
