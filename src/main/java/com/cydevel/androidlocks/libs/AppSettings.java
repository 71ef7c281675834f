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
	private static final String KEY_ENABLE = "preference_setting_enable_key";
	/**
	 * The key text is persisted on devices as written; correcting its spelling would orphan values
	 * already stored under it.
	 */
	private static final String KEY_LOCKED = "preferenct_setting_locked_key";
	private static final String KEY_AUTO_REJECT_CALL_ENABLE = "preference_setting_auto_reject_call_enable_key";
	private static final String KEY_INTERCEPT_CALL_LOG_ENABLE = "preference_setting_intercept_call_log_enable_key";
	private static final String KEY_INTERCEPT_MESSAGE_LOG_ENABLE = "preference_setting_intercept_message_log_enable_key";
	private static final String KEY_SECRET_ALARM_ENABLE = "preference_setting_secret_alarm_enable_key";
	private static final String KEY_AUTO_FINISH_APP_ENABLE = "preference_setting_auto_finish_app_enable_key";
	private static final String KEY_LAUNCHER_PACKAGE_NAME = "preference_setting_launcher_package_name_key";
	private static final String KEY_LAUNCHER_CLASS = "preference_setting_launcher_class_key";
	
	private static final String KEY_LABEL = "preference_setting_label_key"; 
	/**
	 * Same persisted spelling as KEY_LOCKED; changing it loses any saved timeout.
	 */
	private static final String KEY_SCREEN_OFF_TIMEOUT = "preferenct_setting_screen_off_timeout_key";
	/**
	 * Same persisted spelling as KEY_LOCKED; changing it resets the end key setting to false.
	 */
	private static final String KEY_END_KEY_ENABLE="preferenct_setting_end_key_enable_key";

	public static final int REQUEST_CODE = 5001;
	/**
	 * Fallback returned by the int getters when a key has never been written, so a stored 101
	 * cannot be told apart from an unset value.
	 */
	public static final int DEFAULT_INT_VALUE = 101;

	public static SharedPreferences getPreferences(Context paramContext){
		// Below API 11 the default shared preferences are used; from API 11 on, the same
		// "<package>_preferences" file is opened with mode 4, so both branches read and write one
		// store.
		if(Build.VERSION.SDK_INT < 11){
			return PreferenceManager.getDefaultSharedPreferences(paramContext);
		}else{
			return paramContext.getSharedPreferences(new StringBuilder(String.valueOf(paramContext.getPackageName())).append("_preferences").toString(), 4);
		}
	}

	/**
	 * Returns paramString2 only when the key is absent; a stored value of another type makes the
	 * platform getter throw.
	 */
	public static String getString(Context paramContext, String paramString1, String paramString2){
		return getPreferences(paramContext).getString(paramString1, paramString2);
	}

	private static void setScreenOffTimeout(Context paramContext, int paramInt){
		// commit() writes synchronously, so the new value is on disk before this method returns.
		SharedPreferences.Editor localEditor = getPreferences(paramContext).edit();
		localEditor.putInt(KEY_SCREEN_OFF_TIMEOUT, paramInt);
		localEditor.commit();
	}
	/***********************************************************************************************
	 *
	 * 		is first launch
	 *
	 */

	private static boolean isFirstLaunch(Context paramContext){
		// The flag is stored inverted so that an absent key reads as false, making a fresh install
		// count as a first launch.
		return !getBoolean(paramContext, KEY_NOT_FIRST_LAUNCH);
	}

	private static void setNotFirstLaunch(Context paramContext){
		putBoolean(paramContext, KEY_NOT_FIRST_LAUNCH, true);
	}

	/**
	 * Every writer opens a new editor and commits one key, so writes to several keys are not
	 * applied together.
	 */
	private static void putInt(Context paramContext, String paramString, int paramInt){	
		SharedPreferences.Editor localEditor = getPreferences(paramContext).edit();
		localEditor.putInt(paramString, paramInt);
		localEditor.commit();
	}
	/***********************************************************************************************
	 *
	 * 		is enabled
	 *
	 */
	public static void putBoolean(Context paramContext, String paramString, boolean paramBoolean){
		SharedPreferences.Editor localEditor = getPreferences(paramContext).edit();
		localEditor.putBoolean(paramString, paramBoolean);
		localEditor.commit();
	}

	private static boolean isEnable(Context paramContext){
		return getBoolean(paramContext, KEY_ENABLE);
	}

	private static void setEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_ENABLE, paramBoolean);
	}

	/**
	 * Unset boolean keys read as false, so every feature switch here starts off until written.
	 */
	public static boolean getBoolean(Context paramContext, String paramString){
		return getPreferences(paramContext).getBoolean(paramString, false);
	}

	private static int getInt(Context paramContext, String paramString){
		// An unset int key yields DEFAULT_INT_VALUE (101), not 0.
		return getPreferences(paramContext).getInt(paramString, DEFAULT_INT_VALUE);
	}
	/***********************************************************************************************
	 *
	 * 		is locked
	 *
	 */

	private static boolean isLocked(Context paramContext){
		return getBoolean(paramContext, KEY_LOCKED);
	}

	private static void setLocked(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_LOCKED, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		is auto reject call enable
	 *
	 */

	private static boolean isAutoRejectCallEnable(Context paramContext){
		return getBoolean(paramContext, KEY_AUTO_REJECT_CALL_ENABLE);
	}

	private static void setAutoRejectCallEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_AUTO_REJECT_CALL_ENABLE, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		is interceptcall log enable
	 *
	 */

	private static boolean isInterceptCallLogEnable(Context paramContext){
		return getBoolean(paramContext, KEY_INTERCEPT_CALL_LOG_ENABLE);
	}

	private static void setInterceptCallLogEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_INTERCEPT_CALL_LOG_ENABLE, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		is interceptmessage log enable
	 *
	 */

	private static boolean isInterceptMessageLogEnable(Context paramContext){
		return getBoolean(paramContext, KEY_INTERCEPT_MESSAGE_LOG_ENABLE);
	}

	private static void setInterceptMessageLogEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_INTERCEPT_MESSAGE_LOG_ENABLE, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		is SecretAlarm enable
	 *
	 */

	private static boolean isSecretAlarmEnable(Context paramContext){
		return getBoolean(paramContext, KEY_SECRET_ALARM_ENABLE);
	}

	private static void setSecretAlarmEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_SECRET_ALARM_ENABLE, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		is auto finish app enable
	 *
	 */

	private static boolean isAutoFinishAppEnable(Context paramContext){
		return getBoolean(paramContext, KEY_AUTO_FINISH_APP_ENABLE);
	}

	private static void setAutoFinishAppEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_AUTO_FINISH_APP_ENABLE, paramBoolean);
	}
	/***********************************************************************************************
	 *
	 * 		launcher
	 *
	 */

	private static String getLauncherPackageName(Context paramContext){
		// Unset launcher fields come back as empty strings rather than null, so callers check
		// length instead of null.
		return getString(paramContext, KEY_LAUNCHER_PACKAGE_NAME, "");
	}

	private static void setLauncherPackageName(Context paramContext, String paramString){
		putString(paramContext, KEY_LAUNCHER_PACKAGE_NAME, paramString);
	}

	private static String getLauncherClass(Context paramContext){
		return getString(paramContext, KEY_LAUNCHER_CLASS, "");
	}

	public static void putString(Context paramContext, String paramString1, String paramString2){
		SharedPreferences.Editor localEditor = getPreferences(paramContext).edit();
		localEditor.putString(paramString1, paramString2);
		localEditor.commit();
	}

	private static void setLauncherClass(Context paramContext, String paramString){
		putString(paramContext, KEY_LAUNCHER_CLASS, paramString);
	}
	/***********************************************************************************************
	 *
	 * 		label value
	 *
	 */

	private static String getLabel(Context paramContext){
		return getString(paramContext, KEY_LABEL, "");
	}

	private static void setLabel(Context paramContext, String paramString){
		putString(paramContext, KEY_LABEL, paramString);
	}
	/***********************************************************************************************
	 *
	 * 		end key is enable
	 *
	 */

	private static boolean isEndKeyEnable(Context paramContext){
		return getBoolean(paramContext, KEY_END_KEY_ENABLE);
	}

	private static void setEndKeyEnable(Context paramContext, boolean paramBoolean){
		putBoolean(paramContext, KEY_END_KEY_ENABLE, paramBoolean);
	}


	/**
	 * Reads the key directly with the same 101 fallback as getInt, so both paths agree on an unset
	 * timeout.
	 */
	private static int getScreenOffTimeout(Context paramContext){
		return getPreferences(paramContext).getInt(KEY_SCREEN_OFF_TIMEOUT, DEFAULT_INT_VALUE);
	}
}
