/*
 * Stores the app's settings as key/value pairs in one SharedPreferences store, always reached
 * through getPreferences. Each write opens an editor and calls commit, which writes synchronously,
 * so the value is on disk before the call returns. Reads fall back to defaults when a key is
 * absent: false for booleans, DEFAULT_INT_VALUE for ints, and an empty string for the launcher and
 * label texts. The public putBoolean, getBoolean, putString and getString take any key, while the
 * per-setting accessors are private and wrap them with fixed keys.
 */
package com.cydevel.androidlocks.libs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public final class AppSettings{
	/***********************************************************************************************
	 *
	 * 		initialization
	 *
	 */
	private static final String KEY_NOT_FIRST_LAUNCH = "preference_setting_not_first_launch_key";
	/**
	 * These key strings are the names written into the preferences file, so changing any of them
	 * leaves values saved under the old name unreachable and reads fall back to their defaults.
	 */
	private static final String KEY_ENABLE = "preference_setting_enable_key";
	private static final String KEY_LOCKED = "preferenct_setting_locked_key";
	private static final String KEY_AUTO_REJECT_CALL_ENABLE = "preference_setting_auto_reject_call_enable_key";
	private static final String KEY_INTERCEPT_CALL_LOG_ENABLE = "preference_setting_intercept_call_log_enable_key";
	private static final String KEY_INTERCEPT_MESSAGE_LOG_ENABLE = "preference_setting_intercept_message_log_enable_key";
	private static final String KEY_SECRET_ALARM_ENABLE = "preference_setting_secret_alarm_enable_key";
	private static final String KEY_AUTO_FINISH_APP_ENABLE = "preference_setting_auto_finish_app_enable_key";
	private static final String KEY_LAUNCHER_PACKAGE_NAME = "preference_setting_launcher_package_name_key";
	private static final String KEY_LAUNCHER_CLASS = "preference_setting_launcher_class_key";
	
	private static final String KEY_LABEL = "preference_setting_label_key"; 
	private static final String KEY_SCREEN_OFF_TIMEOUT = "preferenct_setting_screen_off_timeout_key";
	private static final String KEY_END_KEY_ENABLE="preferenct_setting_end_key_enable_key";

	public static final int REQUEST_CODE = 5001;
	/**
	 * Returned by getInt and getScreenOffTimeout when the key is absent, so a read of 101 cannot
	 * be told apart from a caller that stored 101 itself.
	 */
	public static final int DEFAULT_INT_VALUE = 101;

	public static SharedPreferences getPreferences(Context context){
		// Below API 11 the default shared preferences are used; from API 11 on, the same
		// "<package>_preferences" file is opened multi-process, so both branches read and write one
		// store.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			return PreferenceManager.getDefaultSharedPreferences(context);
		}else{
			return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
		}
	}

	/**
	 * Returns defaultValue only when the key is absent; a stored value of another type makes the
	 * platform getter throw.
	 */
	public static String getString(Context context, String key, String defaultValue){
		return getPreferences(context).getString(key, defaultValue);
	}

	private static void setScreenOffTimeout(Context context, int value){
		// Does the same as putInt with the key fixed to KEY_SCREEN_OFF_TIMEOUT;
		// getScreenOffTimeout reads it back with the same default.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(KEY_SCREEN_OFF_TIMEOUT, value);
		editor.commit();
	}
	/***********************************************************************************************
	 *
	 * 		is first launch
	 *
	 */

	private static boolean isFirstLaunch(Context context){
		// The flag is stored negated so that the absent-key default of false reads as a first
		// launch; every call returns true until setNotFirstLaunch has stored true.
		return !getBoolean(context, KEY_NOT_FIRST_LAUNCH);
	}

	private static void setNotFirstLaunch(Context context){
		putBoolean(context, KEY_NOT_FIRST_LAUNCH, true);
	}

	private static void putInt(Context context, String key, int value){	
		// commit blocks until the write finishes, and its boolean result is not checked here.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}
	/***********************************************************************************************
	 *
	 * 		is enabled
	 *
	 */
	public static void putBoolean(Context context, String key, boolean value){
		// Any key is accepted, so a name that already holds an int or string is overwritten with a
		// boolean, and later typed reads of that key will throw.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private static boolean isEnable(Context context){
		return getBoolean(context, KEY_ENABLE);
	}

	private static void setEnable(Context context, boolean value){
		putBoolean(context, KEY_ENABLE, value);
	}

	public static boolean getBoolean(Context context, String key){
		// An unset flag reads as false, which is why every per-setting "is" accessor reports
		// disabled before its setter has run.
		return getPreferences(context).getBoolean(key, false);
	}

	private static int getInt(Context context, String key){
		// A key that holds a non-int value makes the platform getter throw a ClassCastException
		// instead of returning the default.
		return getPreferences(context).getInt(key, DEFAULT_INT_VALUE);
	}
	/***********************************************************************************************
	 *
	 * 		is locked
	 *
	 */

	private static boolean isLocked(Context context){
		return getBoolean(context, KEY_LOCKED);
	}

	private static void setLocked(Context context, boolean value){
		putBoolean(context, KEY_LOCKED, value);
	}
	/***********************************************************************************************
	 *
	 * 		is auto reject call enable
	 *
	 */

	private static boolean isAutoRejectCallEnable(Context context){
		return getBoolean(context, KEY_AUTO_REJECT_CALL_ENABLE);
	}

	private static void setAutoRejectCallEnable(Context context, boolean value){
		putBoolean(context, KEY_AUTO_REJECT_CALL_ENABLE, value);
	}
	/***********************************************************************************************
	 *
	 * 		is interceptcall log enable
	 *
	 */

	private static boolean isInterceptCallLogEnable(Context context){
		return getBoolean(context, KEY_INTERCEPT_CALL_LOG_ENABLE);
	}

	private static void setInterceptCallLogEnable(Context context, boolean value){
		putBoolean(context, KEY_INTERCEPT_CALL_LOG_ENABLE, value);
	}
	/***********************************************************************************************
	 *
	 * 		is interceptmessage log enable
	 *
	 */

	private static boolean isInterceptMessageLogEnable(Context context){
		return getBoolean(context, KEY_INTERCEPT_MESSAGE_LOG_ENABLE);
	}

	private static void setInterceptMessageLogEnable(Context context, boolean value){
		putBoolean(context, KEY_INTERCEPT_MESSAGE_LOG_ENABLE, value);
	}
	/***********************************************************************************************
	 *
	 * 		is SecretAlarm enable
	 *
	 */

	private static boolean isSecretAlarmEnable(Context context){
		return getBoolean(context, KEY_SECRET_ALARM_ENABLE);
	}

	private static void setSecretAlarmEnable(Context context, boolean value){
		putBoolean(context, KEY_SECRET_ALARM_ENABLE, value);
	}
	/***********************************************************************************************
	 *
	 * 		is auto finish app enable
	 *
	 */

	private static boolean isAutoFinishAppEnable(Context context){
		return getBoolean(context, KEY_AUTO_FINISH_APP_ENABLE);
	}

	private static void setAutoFinishAppEnable(Context context, boolean value){
		putBoolean(context, KEY_AUTO_FINISH_APP_ENABLE, value);
	}
	/***********************************************************************************************
	 *
	 * 		launcher
	 *
	 */

	private static String getLauncherPackageName(Context context){
		// An empty string stands for "not set" here and in getLauncherClass and getLabel, so
		// storing an empty value looks the same as never storing one.
		return getString(context, KEY_LAUNCHER_PACKAGE_NAME, "");
	}

	private static void setLauncherPackageName(Context context, String value){
		putString(context, KEY_LAUNCHER_PACKAGE_NAME, value);
	}

	private static String getLauncherClass(Context context){
		return getString(context, KEY_LAUNCHER_CLASS, "");
	}

	public static void putString(Context context, String key, String value){
		// Passing a null value makes the editor remove the key, after which the string getters
		// return their empty default.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	private static void setLauncherClass(Context context, String value){
		putString(context, KEY_LAUNCHER_CLASS, value);
	}
	/***********************************************************************************************
	 *
	 * 		label value
	 *
	 */

	private static String getLabel(Context context){
		return getString(context, KEY_LABEL, "");
	}

	private static void setLabel(Context context, String value){
		putString(context, KEY_LABEL, value);
	}
	/***********************************************************************************************
	 *
	 * 		end key is enable
	 *
	 */

	private static boolean isEndKeyEnable(Context context){
		return getBoolean(context, KEY_END_KEY_ENABLE);
	}

	private static void setEndKeyEnable(Context context, boolean value){
		putBoolean(context, KEY_END_KEY_ENABLE, value);
	}


	private static int getScreenOffTimeout(Context context){
		// Reads the value written by setScreenOffTimeout; with no stored value it returns 101.
		return getPreferences(context).getInt(KEY_SCREEN_OFF_TIMEOUT, DEFAULT_INT_VALUE);
	}
}
