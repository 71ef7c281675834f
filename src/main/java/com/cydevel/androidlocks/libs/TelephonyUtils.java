/*
 * Reaches the platform's internal ITelephony interface by calling TelephonyManager's non-public
 * getITelephony method through reflection. Any of the reflection failures listed in the catch
 * leaves the result null, so callers must check for null.
 */
package com.cydevel.androidlocks.libs;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TelephonyUtils {

	public static ITelephony getTelephony(Context context){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		ITelephony telephony = null;

		try{
			// getDeclaredMethod searches only the runtime class of the manager itself, not its
			// superclasses, and setAccessible lets the call go through even though the method is
			// not public.
			Method method = telephonyManager.getClass().getDeclaredMethod("getITelephony");
			method.setAccessible(true);
			telephony = (ITelephony)method.invoke(telephonyManager);
		}catch(SecurityException|NoSuchMethodException|IllegalArgumentException|IllegalAccessException|InvocationTargetException e){
			// hidden API not reachable; null is returned
		}
		
		return telephony;
	}
}
