/* Natives of com.cydevel.androidlocks.libs.LockUtils (shared/GAPS.md §4). */
#include "cydevel.h"

#define LOCK_TYPE_PATTERN 1

static jboolean extra_enabled(JNIEnv *env, jobject context)
{
	return cy_get_boolean(env, context, CY_KEY_EXTRA_ENABLE)
		&& !cy_is_empty(env, cy_get_string(env, context, CY_KEY_EXTRA_PAYLOAD))
		&& !cy_is_empty(env, cy_get_string(env, context, CY_KEY_EXTRA_SIGNATURE));
}

/* The lock screen in a new task, the bundle (if any) as its extras. */
JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_startLockScreenActivity(
		JNIEnv *env, jclass cls, jobject context, jobject bundle)
{
	jobject intent = cy_class_intent(env, context, CY_PACKAGE "LockScreenActivity");
	cy_add_flags(env, intent, CY_FLAG_ACTIVITY_NEW_TASK);
	if (bundle != NULL) {
		jmethodID put = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, intent), "putExtras",
				"(Landroid/os/Bundle;)Landroid/content/Intent;");
		(*env)->CallObjectMethod(env, intent, put, bundle);
	}
	cy_start_activity(env, context, intent);
}

JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_finish(
		JNIEnv *env, jclass cls, jobject activity)
{
	jmethodID finish = (*env)->GetMethodID(env, (*env)->FindClass(env, "android/app/Activity"), "finish", "()V");
	(*env)->CallVoidMethod(env, activity, finish);
}

/* The HOME intent with extra intentName = type: the system's home (chooser) comes back to HomeActivity. */
JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_homeKeyEvent(
		JNIEnv *env, jclass cls, jobject context, jint type, jstring intentName)
{
	jclass intent_class = (*env)->FindClass(env, "android/content/Intent");
	jmethodID init = (*env)->GetMethodID(env, intent_class, "<init>", "(Ljava/lang/String;)V");
	jmethodID category = (*env)->GetMethodID(env, intent_class, "addCategory",
			"(Ljava/lang/String;)Landroid/content/Intent;");
	jmethodID put = (*env)->GetMethodID(env, intent_class, "putExtra",
			"(Ljava/lang/String;I)Landroid/content/Intent;");
	jobject intent = (*env)->NewObject(env, intent_class, init,
			(*env)->NewStringUTF(env, "android.intent.action.MAIN"));
	(*env)->CallObjectMethod(env, intent, category, (*env)->NewStringUTF(env, "android.intent.category.HOME"));
	(*env)->CallObjectMethod(env, intent, put, intentName, type);
	cy_add_flags(env, intent, CY_FLAG_ACTIVITY_NEW_TASK);
	cy_start_activity(env, context, intent);
}

/* Restarts LockScreenService so that it rereads the private toggles. */
static void restart_service(JNIEnv *env, jobject context)
{
	jobject intent = cy_class_intent(env, context, CY_PACKAGE "LockScreenService");
	jclass context_class = (*env)->FindClass(env, "android/content/Context");
	jmethodID stop = (*env)->GetMethodID(env, context_class, "stopService", "(Landroid/content/Intent;)Z");
	jmethodID start = (*env)->GetMethodID(env, context_class, "startService",
			"(Landroid/content/Intent;)Landroid/content/ComponentName;");
	(*env)->CallBooleanMethod(env, context, stop, intent);
	if (!(*env)->ExceptionCheck(env))
		(*env)->CallObjectMethod(env, context, start, intent);
}

/* true: store the purchase's payload and signature (both needed) and turn the private features on;
 * false: turn them off and forget the purchase. Either way the service then rereads them. */
JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_enable(
		JNIEnv *env, jclass cls, jobject context, jboolean on, jstring payload, jstring signature)
{
	if (on) {
		if (cy_is_empty(env, payload) || cy_is_empty(env, signature))
			return;
		cy_put_string(env, context, CY_KEY_EXTRA_PAYLOAD, payload);
		cy_put_string(env, context, CY_KEY_EXTRA_SIGNATURE, signature);
		cy_put_boolean(env, context, CY_KEY_EXTRA_ENABLE, JNI_TRUE);
	} else {
		cy_put_boolean(env, context, CY_KEY_EXTRA_ENABLE, JNI_FALSE);
		cy_put_string(env, context, CY_KEY_EXTRA_PAYLOAD, NULL);
		cy_put_string(env, context, CY_KEY_EXTRA_SIGNATURE, NULL);
	}
	restart_service(env, context);
}

JNIEXPORT jboolean JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_isEnabled(
		JNIEnv *env, jclass cls, jobject context)
{
	return extra_enabled(env, context);
}

JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_updateExtra(
		JNIEnv *env, jclass cls, jobject context)
{
	restart_service(env, context);
}

/* The private features when they are on, else the purchase screen. */
JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_launchExtraSettings(
		JNIEnv *env, jclass cls, jobject context)
{
	const char *name = extra_enabled(env, context)
		? CY_PACKAGE "ExtraSettingsActivity" : CY_PACKAGE "InappActivity";
	cy_start_activity(env, context, cy_class_intent(env, context, name));
}

/* Without a pattern lock: ExtraSettingsHelperActivity (it sets one up); with one: ChooseLockPattern
 * with extra key = value (records the secret pattern). Both for result requestCode. */
static void extra_password(JNIEnv *env, jobject activity, jstring key, jint value, jint requestCode)
{
	jclass settings = (*env)->FindClass(env, "com/cydevel/androidlocks/libs/LockSettings");
	jmethodID init = (*env)->GetMethodID(env, settings, "<init>", "(Landroid/content/Context;)V");
	jmethodID lock_type = (*env)->GetMethodID(env, settings, "getLockType", "()I");
	jobject lock = (*env)->NewObject(env, settings, init, activity);
	jobject intent;
	jmethodID start;

	if ((*env)->CallIntMethod(env, lock, lock_type) != LOCK_TYPE_PATTERN) {
		intent = cy_class_intent(env, activity, CY_PACKAGE "ExtraSettingsHelperActivity");
	} else {
		jmethodID put = (*env)->GetMethodID(env, (*env)->FindClass(env, "android/content/Intent"),
				"putExtra", "(Ljava/lang/String;I)Landroid/content/Intent;");
		intent = cy_class_intent(env, activity, CY_PACKAGE "settings.ChooseLockPattern");
		(*env)->CallObjectMethod(env, intent, put, key, value);
	}
	start = (*env)->GetMethodID(env, (*env)->FindClass(env, "android/app/Activity"),
			"startActivityForResult", "(Landroid/content/Intent;I)V");
	(*env)->CallVoidMethod(env, activity, start, intent, requestCode);
}

JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_setExtraPassword(
		JNIEnv *env, jclass cls, jobject activity, jstring key, jint value, jint requestCode)
{
	extra_password(env, activity, key, value, requestCode);
}

JNIEXPORT void JNICALL Java_com_cydevel_androidlocks_libs_LockUtils_changeExtraPassword(
		JNIEnv *env, jclass cls, jobject activity, jstring key, jint value, jint requestCode)
{
	extra_password(env, activity, key, value, requestCode);
}
