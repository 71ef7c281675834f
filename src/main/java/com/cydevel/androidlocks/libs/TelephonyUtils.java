package com.cydevel.androidlocks.libs;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TelephonyUtils {

	/**
	 * Returns null when the hidden getITelephony method cannot be found, opened or invoked;
	 * callers must check for null before use.
	 */
	public static ITelephony getTelephony(Context paramContext){
		TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService(Context.TELEPHONY_SERVICE);
		ITelephony localITelephony = null;

		try{
			// getDeclaredMethod looks only at the runtime class itself, so a method declared on a
			// superclass is not found and null results.
			Method localMethod = localTelephonyManager.getClass().getDeclaredMethod("getITelephony");
			localMethod.setAccessible(true);
			localITelephony = (ITelephony)localMethod.invoke(localTelephonyManager);
		}catch(SecurityException|NoSuchMethodException|IllegalArgumentException|IllegalAccessException|InvocationTargetException	localSecurityException){
			// hidden API not reachable; null is returned
		}
		
		return localITelephony;
	}
}
